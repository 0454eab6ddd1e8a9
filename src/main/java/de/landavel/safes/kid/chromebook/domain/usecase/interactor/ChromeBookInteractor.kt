/*
 * Groups the two ChromeBook use cases into one injectable holder, so a view model needs a single
 * dependency to reach both.
 */
package de.landavel.safes.kid.chromebook.domain.usecase.interactor

import de.landavel.safes.kid.chromebook.domain.usecase.IsChromeBook
import de.landavel.safes.kid.chromebook.domain.usecase.RequestChromeBookConnect
import javax.inject.Inject

class ChromeBookInteractor @Inject constructor(
    val isChromeBook: IsChromeBook,
    val requestChromeBookConnect: RequestChromeBookConnect
)
