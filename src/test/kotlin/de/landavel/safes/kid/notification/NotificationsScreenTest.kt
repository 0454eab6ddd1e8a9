package de.landavel.safes.kid.notification

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.App
import de.landavel.safes.kid.base.presentation.ui.theme.AppTheme
import de.landavel.safes.kid.launchMain
import de.landavel.safes.kid.notification.presentation.notification.NotificationsScreen
import de.landavel.safes.kid.offline_database.data.local.dao.OfflineDatabaseDao
import de.landavel.safes.kid.offline_database.data.local.entity.OfflineDatabaseEntity
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseType
import de.landavel.safes.kid.provided
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.AppRelease
import standin.server.StandInServer
import standin.server.StandInState

/**
 * The notifications screen (its Hilt view model, in MainActivity): a web-filter database download's
 * progress as the download worker stores it, and next to it the optional app update that the app
 * downloaded from the stand-in, whose install hands the APK's provider URI to the installer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsScreenTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StandInServer.start(StandInState.example().apply {
        files["update.apk"] = ByteArray(4096) { it.toByte() }
        appRelease = AppRelease("2.11.0000", forceUpdate = false, apkFile = "update.apk")
    })

    @After
    fun stop() = server.stop()

    @Test
    fun theDatabaseDownloadProgressAndTheDownloadedUpdateAreShown() {
        val dao = provided<OfflineDatabaseDao>("OfflineDatabaseDao")
        val webFilter = OfflineDatabaseType.WebFilter.name
        runBlocking {
            dao.insert(OfflineDatabaseEntity(webFilter, OfflineDatabaseDownloadState.Downloading.value, server.state.fileUrl("web.zip")))
            dao.updateDownloadStatus(webFilter, OfflineDatabaseDownloadState.Downloading.value, 40, 1_000_000L)
        }
        val activity = launchMain().get()
        activity.setContent { AppTheme { NotificationsScreen(onBack = {}) } }

        activity.waitFor("40%")
        runBlocking { dao.updateDownloadStatus(webFilter, OfflineDatabaseDownloadState.Downloading.value, 75, 1_000_000L) }
        activity.waitFor("75%")

        activity.waitFor(app.getString(R.string.install))
        activity.tap(app.getString(R.string.install))
        // The installer's intent, after what the start asked for before (the onboarding's permission request).
        val install = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://de.landavel.safes.kid.fileprovider/updates/2110000.apk", install.dataString)
    }
}
