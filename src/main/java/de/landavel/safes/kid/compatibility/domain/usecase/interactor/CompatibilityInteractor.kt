/*
 * Injectable holder that exposes the CheckIfUpdatesOldChild use case as a public property.
 */
package de.landavel.safes.kid.compatibility.domain.usecase.interactor

import de.landavel.safes.kid.compatibility.domain.usecase.CheckIfUpdatesOldChild
import javax.inject.Inject

class CompatibilityInteractor @Inject constructor(
    val checkIfUpdatesOldChild: CheckIfUpdatesOldChild,
)
