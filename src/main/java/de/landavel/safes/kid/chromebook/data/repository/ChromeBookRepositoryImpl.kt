/*
 * Detects a Chromebook by checking whether the application package manager reports a specific
 * system feature. It also posts an extension id and IP address to the connect endpoint using the
 * injected Ktor client. The two methods share no state, so they can be called in any order.
 */
package de.landavel.safes.kid.chromebook.data.repository

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import de.landavel.safes.kid.chromebook.data.remote.ChromeBookApi
import de.landavel.safes.kid.chromebook.data.remote.model.ChromeBookConnectRequest
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

import javax.inject.Inject

class ChromeBookRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: HttpClient,
) : ChromeBookRepository {
    override fun isChromeBook(): Boolean {
        return try {
            // Any throwable raised by the package manager is reported as "not a Chromebook" rather
            // than propagated.
            context.packageManager.hasSystemFeature(ChromeOSArcVMDeviceManagementFeaturePackage)
        } catch (throwable: Throwable) {
            false
        }
    }

    override suspend fun requestChromeBookConnect(extensionId: String, ip: String) {
        // The call returns only after the response body is read as Any, and that result is
        // discarded; unlike isChromeBook, request exceptions reach the caller.
        client.post {
            url {
                path(ChromeBookApi.ChromeBookConnectRequest)
                // Inside url the receiver is a URLBuilder, so contentType and setBody resolve
                // against the enclosing request builder.
                contentType(ContentType.Application.Json)
                setBody(ChromeBookConnectRequest(extensionId, ip))
            }
        }.body<Any>()
    }

    companion object {
        /**
         * System feature name queried by isChromeBook.
         */
        private const val ChromeOSArcVMDeviceManagementFeaturePackage =
            "org.chromium.arc.device_management"
    }
}
