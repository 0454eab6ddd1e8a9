/*
 * Supplies the Authorization header of the base interceptor with the access token held in the
 * credential repository.
 */
package de.landavel.safes.kid.network.data.remote.interceptor

import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.network.data.http.interceptor.AuthInterceptor as DefaultAuthInterceptor
import kotlinx.coroutines.runBlocking

class AuthInterceptor(
    private val repository: CredentialRepository
) : DefaultAuthInterceptor() {
    override fun getToken(): String {
        // runBlocking waits on the OkHttp thread for the suspend call to finish. A null token
        // becomes empty, so the base class adds no header.
        return runBlocking { repository.getAccessToken() }.orEmpty()
    }
}
