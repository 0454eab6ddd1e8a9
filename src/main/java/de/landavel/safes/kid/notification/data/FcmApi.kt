/*
 * Holds the relative server path used when uploading the push notification token.
 */
package de.landavel.safes.kid.notification.data

object FcmApi {

    // PUSH NOTIFICATION
    const val SendFCMToken = "push-notification-token"

}
