/*
 * Wraps the repository's access-token read as an internal suspend use case that takes no input and
 * may return null.
 */
package de.landavel.safes.kid.credential.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import javax.inject.Inject

class GetAccessToken @Inject constructor(
    private val repository: CredentialRepository
): InternalSuspendUseCase<Unit, String?>() {
    override suspend fun execute(params: Unit): String? {
        return repository.getAccessToken()
    }
}
