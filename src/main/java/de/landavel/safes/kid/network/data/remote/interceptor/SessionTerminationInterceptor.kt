/*
 * Passes each request on unchanged and checks the response. When the status is 401 Unauthorized,
 * it asks the session termination handler to end the session. The response is still returned, so
 * the caller sees the 401 as well.
 */
package de.landavel.safes.kid.network.data.remote.interceptor

import de.landavel.safes.kid.network.domain.SessionTerminationHandler
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class SessionTerminationInterceptor @Inject constructor(
    private val sessionTerminationHandler: SessionTerminationHandler
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.request()
            .let { chain.proceed(it) }

        if (response.code == HttpStatusCode.Unauthorized.value) {
            sessionTerminationHandler.terminateSession()
        }

        return response
    }
}
