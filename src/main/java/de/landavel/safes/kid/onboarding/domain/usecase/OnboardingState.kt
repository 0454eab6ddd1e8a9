/*
 * Exposes the repository's first-visit flag as a flow use case. The Unit parameter carries no
 * data, and the flow comes straight from the repository unchanged.
 */
package de.landavel.safes.kid.onboarding.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OnboardingState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: OnboardingRepository
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> {
        return repository.onboardingFirstVisit()
    }
}
