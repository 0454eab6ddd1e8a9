/*
 * Backs the onboarding UI. Confirming hands the write use case to the inherited invoke with a Unit
 * parameter, which records the first-visit flag through the repository.
 */
package de.landavel.safes.kid.onboarding.presentation.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.onboarding.domain.usecase.interactor.OnboardingInteractor
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val interactor: OnboardingInteractor
) : BaseViewModel() {

    fun confirmOnboarding() {
        invoke(interactor.setState, Unit)
    }

    fun grantNotificationPermission() {

    }
}
