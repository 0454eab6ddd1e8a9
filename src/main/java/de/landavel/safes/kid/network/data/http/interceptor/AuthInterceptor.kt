package de.landavel.safes.kid.network.data.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for authentication tokens.
 */
abstract class AuthInterceptor : Interceptor {
    /**
     * Intercepts the request to add an authorization header with the token, if one is available.
     *
     * @param chain The chain of requests.
     * @return The response to the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = getToken()
        val request = chain.request().newBuilder()
        // A null or empty token sends the request without an Authorization header rather than with
        // a bare "Bearer ".
        if (!token.isNullOrEmpty()) {
            request.addHeader(HeaderName, "Bearer ${getToken()}")
        }
        return chain.proceed(request.build())
    }

    /**
     * Retrieves the token to be added to the request.
     *
     * @return The token string.
     */
    abstract fun getToken(): String

    companion object {
        const val HeaderName = "Authorization"
    }
}
