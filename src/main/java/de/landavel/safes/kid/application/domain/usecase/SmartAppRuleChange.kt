/*
 * Returns the repository's smartAppRuleChange flow unchanged as a Flow of Any. execute is a plain
 * function, so no suspension happens before the flow is returned.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SmartAppRuleChange @Inject constructor(
    private val repository: ApplicationRepository
) : InternalFlowUseCase<Unit, Any>() {

    override fun execute(param: Unit): Flow<Any> {
        return repository.smartAppRuleChange()
    }
}
