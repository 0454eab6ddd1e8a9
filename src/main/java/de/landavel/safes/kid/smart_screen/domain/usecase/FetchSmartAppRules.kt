/*
 * Triggers the repository's fetchSmartAppRules to load per-app rules. It takes no input and hands
 * back no fetched data.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class FetchSmartAppRules @Inject constructor(
    private val repository: SmartScreenRepository,
) : InternalUseCase<Unit, Unit>() {

    override fun execute(param: Unit) = repository.fetchSmartAppRules()
}
