/*
 * Moves each outgoing request onto the base URL for the current role, keeping its path and query.
 * For example, /api/v1/users?x=1 loses its prefix and becomes the base plus users?x=1. If the
 * rebuilt URL does not parse, the original request proceeds unchanged.
 */
package de.landavel.safes.kid.network.data.remote.interceptor

import de.landavel.safes.kid.network.data.local.BaseUrlProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(
    private val baseUrlProvider: BaseUrlProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val path = url.encodedPath.removePrefix("/api/v1/")

        // The encoded query is copied as is, so a request without one stays without one.
        val newBaseSafeUrl = (baseUrlProvider.getBaseUrl() + path).toHttpUrlOrNull()
            ?.newBuilder()?.encodedQuery(url.encodedQuery)?.build()

        return if (newBaseSafeUrl != null) {
            val newRequest = request.newBuilder().url(newBaseSafeUrl).build()
            chain.proceed(newRequest)
        } else {
            val newRequest = chain.request()
            chain.proceed(newRequest)
        }
    }
}
