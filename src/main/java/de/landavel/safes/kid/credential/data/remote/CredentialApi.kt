/*
 * Holds the relative request path that SyncFCMTokenWorker posts the FCM token to.
 */
package de.landavel.safes.kid.credential.data.remote

object CredentialApi {
    const val SendFCMToken = "children/fcm"
}
