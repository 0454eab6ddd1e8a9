/*
 * Use case that starts the network repository's socket with the stored access token. It takes no
 * input and returns nothing, so callers cannot tell whether the socket was started.
 */
package de.landavel.safes.kid.network.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.network.domain.repository.NetworkRepository

import javax.inject.Inject

class InitializeSocket @Inject constructor(
    private val repository: NetworkRepository,
    private val credentialRepository: CredentialRepository
) : InternalSuspendUseCase<Unit, Unit>() {
    override suspend fun execute(param: Unit) {
        val accessToken = credentialRepository.getAccessToken()
        // With no stored access token the call returns without touching the socket.
        if (accessToken != null) {
            repository.initializeSocket("wss://api.example", accessToken)
        }
    }
}
