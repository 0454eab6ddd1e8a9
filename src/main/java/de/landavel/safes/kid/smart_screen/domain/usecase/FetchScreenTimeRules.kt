/*
 * Despite its name, it triggers the repository's fetchSmartScreenRules. It takes no input, and the
 * call returns no result to the caller.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class FetchScreenTimeRules @Inject constructor(
    private val repository: SmartScreenRepository,
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.fetchSmartScreenRules()
}
