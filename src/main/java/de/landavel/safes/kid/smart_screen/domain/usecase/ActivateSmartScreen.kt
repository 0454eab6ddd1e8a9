/*
 * A use case that takes no input and starts smart-screen handling by calling the repository's
 * initialize, returning Unit.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class ActivateSmartScreen @Inject constructor(
    private val repository: SmartScreenRepository,
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.initialize()
}
