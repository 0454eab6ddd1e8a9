/*
 * Requests the current Firebase Cloud Messaging token and hands it to the repository. The request
 * is asynchronous, so execute returns before the token arrives and the listener runs later.
 */
package de.landavel.safes.kid.notification.domain.usecase

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.notification.domain.repository.FCMRepository
import javax.inject.Inject

class FetchFcmToken @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: FCMRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        // Failures are only logged here; nothing is passed on to the use case's error handler.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                // updateFcmToken is not a suspend function, so it can be called directly from this
                // plain callback.
                repository.updateFcmToken(token!!)
            } else {
                Log.e("FCM", "Failed to retrieve FCM token", task.exception)
            }
        }
    }
}
