/*
 * The counterpart to ActivateSmartScreen: it takes no input and stops smart-screen handling by
 * calling the repository's terminate, returning Unit.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class DeactivateSmartScreen @Inject constructor(
    private val repository: SmartScreenRepository,
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.terminate()
}
