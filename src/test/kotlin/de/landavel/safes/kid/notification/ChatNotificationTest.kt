package de.landavel.safes.kid.notification

import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import de.landavel.safes.kid.App
import de.landavel.safes.kid.notification.service.SafesFirebaseMessagingService
import de.landavel.safes.kid.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * FCM (the host) hands the app's messaging service a PubNub data message: while the app is closed
 * it posts a chat notification that opens that conversation, while it is open nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ChatNotificationTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun pubnubMessage() = RemoteMessage(Bundle().apply {
        putString("source", "pubnub")
        putString("safes_pn_title", "Mom")
        putString("safes_pn_body", "Dinner is ready")
        putString("safes_pn_channel_id", "family.child-1")
    })

    @Test
    fun aPubnubMessageNotifiesOnlyWhileTheAppIsClosed() {
        val service = Robolectric.buildService(SafesFirebaseMessagingService::class.java).create().get()

        app.onAppOpen()
        settle(500)
        service.onMessageReceived(pubnubMessage())
        settle(1000)
        assertTrue(notifications.isEmpty())

        app.onAppClose()
        settle(500)
        service.onMessageReceived(pubnubMessage())
        settle(1000)
        val notification = notifications.single()
        assertEquals("Dinner is ready", shadowOf(notification).contentText)
        assertEquals("safes://conversation/family.child-1", shadowOf(notification.contentIntent).savedIntent.dataString)
    }
}
