/*
 * Passes each request on unchanged and watches the response. When the status is 402 Payment
 * Required, it calls the access denial handler and then returns the response itself to the caller.
 */
package de.landavel.safes.kid.network.data.remote.interceptor

import de.landavel.safes.kid.network.domain.AccessDenialHandler
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AccessDeniedInterceptor @Inject constructor(
    private val accessDenialHandler: AccessDenialHandler
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == HttpStatusCode.PaymentRequired.value) {
            accessDenialHandler.handle()
        }
        return response
    }

}
