/*
 * Groups the two first-visit use cases so the view model takes one dependency for both.
 */
package de.landavel.safes.kid.main.domain.usacase.interactor

import de.landavel.safes.kid.main.domain.usacase.MainFirstVisit
import de.landavel.safes.kid.main.domain.usacase.SetMainFirstVisit
import javax.inject.Inject

class MainInteractor @Inject constructor(
    val setMainFirstVisit: SetMainFirstVisit,
    val mainFirstVisit: MainFirstVisit
)
