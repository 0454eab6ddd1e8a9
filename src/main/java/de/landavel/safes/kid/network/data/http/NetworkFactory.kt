/*
 * Builds two Ktor clients on the OkHttp engine, both created as soon as the factory is
 * constructed. They share the same OkHttp interceptors, protocol list, Gson content negotiation,
 * header logging and optional base URL. client uses the timeout given to the constructor, which
 * defaults to 30 seconds, while downloadClient always uses the fixed 60-second value.
 */
package de.landavel.safes.kid.network.data.http

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.headers
import io.ktor.serialization.gson.gson
import okhttp3.Interceptor
import okhttp3.Protocol

class NetworkFactory(
    private val baseUrl: String? = null,
    private val interceptors: List<Interceptor> = emptyList(),
    private val protocols: List<Protocol> = emptyList(),
    private val timeoutMillis: Long = NetworkTimeOut,
) {

    val client: HttpClient =
        HttpClient(OkHttp) {
            install(ContentNegotiation) {
                gson { setPrettyPrinting() }
            }

            // With expectSuccess on, Ktor throws for any non-2xx status, so callers see failed
            // requests as exceptions rather than as responses.
            expectSuccess = true

            install(HttpTimeout) {
                // One value bounds the whole request, the connect and each socket read or write;
                // with the default, each limit is 30000 ms.
                requestTimeoutMillis = timeoutMillis
                connectTimeoutMillis = timeoutMillis
                socketTimeoutMillis = timeoutMillis
            }

            engine {
                // OkHttp runs application interceptors in the order they are added, so the list
                // order decides which interceptor sees the request first.
                interceptors.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
                config {
                    retryOnConnectionFailure(true)
                    // An empty list leaves OkHttp's default protocol negotiation in place.
                    if (protocols.isNotEmpty()) {
                        protocols(protocols)
                    }
                }
            }

            // HEADERS logs the headers of every request and response, not the bodies that carry
            // the tokens.
            install(Logging) { this.level = LogLevel.HEADERS }

            defaultRequest {
                // With a null baseUrl no default is set, so every request must carry an absolute
                // URL.
                baseUrl?.let { url(it) }
            }
        }

    val downloadClient = HttpClient(OkHttp) {
        headers {}

        install(ContentNegotiation) {
            gson { setPrettyPrinting() }
        }

        expectSuccess = true

        install(HttpTimeout) {
            // This is always 60000 ms and ignores timeoutMillis.
            requestTimeoutMillis = DownloadTimeOut
            connectTimeoutMillis = DownloadTimeOut
            socketTimeoutMillis = DownloadTimeOut
        }

        engine {
            interceptors.forEach { interceptor ->
                addInterceptor(interceptor)
            }
            config {
                retryOnConnectionFailure(true)
                if (protocols.isNotEmpty()) {
                    protocols(protocols)
                }
            }
        }

        install(Logging) { this.level = LogLevel.HEADERS }

        defaultRequest {
            baseUrl?.let { url(it) }
        }
    }
}

internal const val DownloadTimeOut = 60 * 1000L // millis

internal const val NetworkTimeOut = 30 * 1000L // millis
