/*
 * Moves a found access token into the credential store when no child user exists yet. It then sets
 * the first-visit, terms-of-service, paired and onboarding flags, fetches child and parent data,
 * and deletes the Ex database. The steps run one after another in a single suspend call, so an
 * exception stops all later steps.
 */
package de.landavel.safes.kid.compatibility.domain.usecase

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.compatibility.domain.repository.CompatibilityRepository
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository
import de.landavel.safes.kid.parent.domain.repository.ParentRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class CheckIfUpdatesOldChild @Inject constructor(
    private val repository: CompatibilityRepository,
    private val credentialRepository: CredentialRepository,
    private val childRepository: ChildRepository,
    private val parentRepository: ParentRepository,
    private val authRepository: AuthRepository,
    private val onboardingRepository: OnboardingRepository,
    private val coreRepository: CoreRepository,
) : InternalSuspendUseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {
        // A null token means there is nothing to move, so the use case returns without touching
        // any store.
        val possibleAccessToken = repository.getPossibleAccessToken() ?: return
        // firstOrNull gives null for an empty flow, and null is not treated as an existing user,
        // so the move goes ahead.
        if (childRepository.hasUser().firstOrNull() == true) return
        credentialRepository.storeAccessToken(possibleAccessToken)
        credentialRepository.setMainFirstVisit(false)
        repository.clearExSharedPreference()
        repository.clearExAppPreferenceDataStore()
        coreRepository.storeAppActiveState(AppActiveState.Active)

        authRepository.setTermsOfServiceFirstVisit()
        authRepository.setPairedSuccessfullyConfirm()
        onboardingRepository.setOnboardingFirstVisit()

        childRepository.getMeAndStoreData()
        parentRepository.getParentAndStoreData()

        // Removing the database comes last, so if a fetch above throws, the Ex database stays in
        // place.
        repository.removeExDatabase()
    }
}
