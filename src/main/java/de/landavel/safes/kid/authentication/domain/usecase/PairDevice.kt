/*
 * Pairs the device using a code string, then prepares local state in a fixed order. The stored
 * UUID and the code go to the auth repository, which returns an access token. After the token is
 * stored along with the first-visit flag and the paired time, the use case fetches app access,
 * child, parent and location data and marks setup as not completed.
 */
package de.landavel.safes.kid.authentication.domain.usecase

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import de.landavel.safes.kid.parent.domain.repository.ParentRepository
import de.landavel.safes.kid.permission.domain.model.SetupState
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository

import javax.inject.Inject

class PairDevice @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository,
    private val credentialRepository: CredentialRepository,
    private val childRepository: ChildRepository,
    private val parentRepository: ParentRepository,
    private val permissionRepository: PermissionRepository,
    private val locationRepository: LocationRepository,
    private val accessRepository: AccessRepository,
) : UseCase<String, Unit>(errorHandler) {

    override suspend fun execute(param: String) {
        val uuid = credentialRepository.getUUID()

        // If this call throws, none of the later steps run, so no token, flags or fetched data are
        // stored.
        val accessToken = repository.pairDevice(param, uuid)

        credentialRepository.setMainFirstVisit(true)

        credentialRepository.storeAccessToken(accessToken)

        credentialRepository.setPairedTime()

        // Each fetch below starts only after the token is stored and the previous call has
        // returned.
        accessRepository.fetchAppAccess()

        childRepository.getMeAndStoreData()

        parentRepository.getParentAndStoreData()

        locationRepository.fetchConfig()

        permissionRepository.setSetupState(SetupState.NotCompleted)
    }
}
