/*
 * Exposes the repository's schedule-rule change flow unchanged as a flow use case. The Any values
 * it emits are neither inspected nor filtered here.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalFlowUseCase
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ScheduleRuleChange @Inject constructor(
    private val repository: SmartScreenRepository,
) : InternalFlowUseCase<Unit, Any>() {

    override fun execute(param: Unit): Flow<Any> = repository.scheduleRuleChange()
}
