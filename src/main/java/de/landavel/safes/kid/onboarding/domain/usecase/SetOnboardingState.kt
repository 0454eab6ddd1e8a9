/*
 * Writes the first-visit flag through the repository as a suspending use case taking Unit. The
 * call passes no value, so the implementation decides what is stored.
 */
package de.landavel.safes.kid.onboarding.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository
import javax.inject.Inject

class SetOnboardingState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: OnboardingRepository
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.setOnboardingFirstVisit()
    }
}
