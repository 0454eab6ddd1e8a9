/*
 * Groups the onboarding write and read use cases so the view model needs one injected dependency
 * to reach both.
 */
package de.landavel.safes.kid.onboarding.domain.usecase.interactor

import de.landavel.safes.kid.onboarding.domain.usecase.OnboardingState
import de.landavel.safes.kid.onboarding.domain.usecase.SetOnboardingState
import javax.inject.Inject

class OnboardingInteractor @Inject constructor(
    val setState: SetOnboardingState,
    val onboardingState: OnboardingState
)
