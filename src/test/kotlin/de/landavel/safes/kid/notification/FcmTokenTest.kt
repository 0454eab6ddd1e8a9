package de.landavel.safes.kid.notification

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import de.landavel.safes.kid.App
import de.landavel.safes.kid.PairCode
import de.landavel.safes.kid.launchMain
import de.landavel.safes.kid.notification.service.SafesFirebaseMessagingService
import de.landavel.safes.kid.online
import de.landavel.safes.kid.pairByCode
import de.landavel.safes.kid.pairableState
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.storedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

/**
 * FCM (the host) hands the app's messaging service a new token on a paired device: SyncFCMTokenWorker
 * stores it and sends it to the server (PUT push-notification-token).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FcmTokenTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val state = pairableState()
    private val server = StandInServer.start(state)

    @After
    fun stop() = server.stop()

    @Test
    fun aNewTokenReachesTheServerAndIsStored() {
        pair()
        val service = Robolectric.buildService(SafesFirebaseMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-42")

        val device = state.devices.single()
        val end = System.currentTimeMillis() + 15_000
        while (device.fcmToken == null && System.currentTimeMillis() < end) {
            online()
            settle(200)
        }
        assertEquals(WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateFcmToken").get().toString(), "fcm-token-42", device.fcmToken)
        assertTrue("fcm_token" in storedPreferences() && "fcm-token-42" in storedPreferences())
    }

    /** Pairs by code from a fresh start, as PairingTest does, until the child is stored. */
    private fun pair() {
        launchMain().get().pairByCode(PairCode)
        // The child is stored (until then SyncFCMTokenWorker retries, a minute later).
        while (!WorkManager.getInstance(app).getWorkInfosForUniqueWork("GetMeAndStoreDataWorker").get().all { it.state.isFinished }) settle(100)
    }
}
