/*
 * Forwards Firebase Cloud Messaging tokens to the injected repository. It turns data messages
 * whose source is "pubnub" into chat notifications, but only after the interactor reports that the
 * app is closed. Each such message runs its check under a fresh job, which replaces and cancels
 * the previous one; onDestroy cancels the current one.
 */
package de.landavel.safes.kid.notification.service

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import de.landavel.safes.kid.notification.R
import de.landavel.safes.kid.notification.domain.model.FCMChatNotificationParam
import de.landavel.safes.kid.notification.domain.repository.FCMRepository
import de.landavel.safes.kid.notification.domain.usecase.interactor.FCMInteractor

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class SafesFirebaseMessagingService : Hilt_SafesFirebaseMessagingService() {

    @Inject
    lateinit var fcmInteractor: FCMInteractor

    @Inject
    lateinit var repository: FCMRepository

    /**
     * Parent job of the app-closed check for the latest matching message; it stays null until the
     * first one arrives.
     */
    private var appIsOpenJob: Job? = null

    override fun onNewToken(token: String) {

        updateToken(token)

        println("FirebaseToken: onNewToken: tokenIsValid:${token.isNotEmpty()}")

        super.onNewToken(token)
    }

    init {
        // Fetches the current token when the service is constructed, so the repository can get it
        // even without an onNewToken call; a failed request is ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { result ->
            if (result.isSuccessful) {
                updateToken(result.result)
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data.containsKey("source")
            && message.data["source"] == "pubnub"
        ) {
            // A newer message supersedes an unfinished check, so the older message shows no
            // notification.
            appIsOpenJob?.cancel()
            val job = Job()
            appIsOpenJob = job

            fcmInteractor.getAppIsClose(
                param = Unit,
                onResult = { appIsClose ->
                    if (appIsClose == true) {
                        // The title falls back to the default string resource and the body to an
                        // empty string when their keys are missing, while the channel id may stay
                        // null.
                        fcmInteractor.showChatNotification(
                            param = FCMChatNotificationParam(
                                title = message.data["safes_pn_title"] ?: getString(R.string.default_notification_title),
                                message = message.data["safes_pn_body"] ?: "",
                                channelId = message.data["safes_pn_channel_id"]
                            )
                        )
                    }
                },
                coroutineContext = Dispatchers.IO + appIsOpenJob!!
            )
            // Wait for the check to finish before returning, as the service may be stopped
            // right after this method returns.
            job.complete()
            // After complete, join returns once the job's children finish, so it blocks only for
            // work started as a child of this job.
            runBlocking { job.join() }
        }
    }

    private fun updateToken(token: String) {
        repository.updateFcmToken(token)
    }

    override fun onDestroy() {
        appIsOpenJob?.cancel()
        super.onDestroy()
    }
}
