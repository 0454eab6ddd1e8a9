package de.landavel.safes.kid.domain.usecase

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.domain.model.StartDestination
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository

import javax.inject.Inject

/**
 *
 * UseCase that checks following things:
 * - If user is in onboarding flow return [StartDestination.OnBoarding]
 * - If user is in confirm-tos flow return [StartDestination.ConfirmTermOfServices]
 * - If user is in pairing flow return [StartDestination.Pairing]
 * - If user is in finish-pairing flow return [StartDestination.SuccessfullyPaired]
 * - If the user is already known to the system return [StartDestination.ChooseBetweenHomeAndPermission]
 *
 *
 * @return [StartDestination]
 */
class ChooseStartDestination @Inject constructor(
    errorHandler: ErrorHandler,
    private val onboardingRepository: OnboardingRepository,
    private val authRepository: AuthRepository,
    private val childRepository: ChildRepository,
) : UseCase<Unit, StartDestination>(errorHandler) {

    /**
     * All four flags are read before any branch runs, so every repository is queried on each call,
     * even when onboarding wins.
     */
    override suspend fun execute(param: Unit): StartDestination {
        val isOnboardingFirstVisit = onboardingRepository.getOnboardingFirstVisit()
        val isTermsOfServiceFirstVisit = authRepository.getTermsOfServiceFirstVisit()
        val hasUser = childRepository.getHasUser()
        val isFirstSuccessfullyPairConfirmed = authRepository.getPairedSuccessfullyConfirmed()

        // Branch order sets priority: onboarding, then terms of service, then pairing, then
        // pairing confirmation. The first matching condition decides.
        return when {
            isOnboardingFirstVisit -> {
                StartDestination.OnBoarding
            }

            isTermsOfServiceFirstVisit -> {
                StartDestination.ConfirmTermOfServices
            }

            // check if user has been paired already
            !hasUser -> StartDestination.Pairing
            // if has user
            // check if he has been paired previously
            hasUser && !isFirstSuccessfullyPairConfirmed -> {
                // A user exists but the pairing success screen has not been confirmed, so it comes
                // before home.
                StartDestination.SuccessfullyPaired
            }

            // if has user
            // he has been paired
            hasUser -> StartDestination.ChooseBetweenHomeAndPermission
            // if none of the above

            else -> StartDestination.UnSpecified
        }
    }
}
