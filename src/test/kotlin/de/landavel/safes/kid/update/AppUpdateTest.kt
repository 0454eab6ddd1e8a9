package de.landavel.safes.kid.update

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import de.landavel.safes.kid.App
import de.landavel.safes.kid.await
import de.landavel.safes.kid.launchMain
import de.landavel.safes.kid.online
import de.landavel.safes.kid.provided
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao
import de.landavel.safes.kid.update.data.local.entity.DownloadedAppUpdateEntity
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus
import de.landavel.safes.kid.update.presentation.ui.force_update.ForceUpdateActivity
import de.landavel.safes.kid.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.AppRelease
import standin.server.StandInServer
import standin.server.StandInState
import java.io.File
import java.security.MessageDigest

/**
 * The self-update of the non-store build: an outdated forced version served by the stand-in is
 * downloaded to filesDir/updates/{version}.apk by DownloadAppUpdateWorker, a file whose MD5 differs
 * from the announced one is rejected, a retry downloads it again, and ForceUpdateActivity then
 * offers the install intent with SafesKidsFileProvider's URI.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppUpdateTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val apk = ByteArray(64 * 1024) { (it * 7).toByte() }
    private val server = StandInServer.start(StandInState.example().apply {
        files["update.apk"] = apk
        appRelease = AppRelease("2.11.0000", forceUpdate = true, apkFile = "update.apk")
    })
    private val downloaded = File(app.filesDir, "updates/2110000.apk")

    @After
    fun stop() = server.stop()

    @Test
    fun aForcedUpdateIsDownloadedCheckedAndOfferedForInstall() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        launchMain()
        val end = System.currentTimeMillis() + 15_000
        while (server.requestLog.none { it.path.endsWith("versionman/app") } && System.currentTimeMillis() < end) settle(200)
        // The file served differs from the one whose MD5 the version answer announced.
        server.withState { files["update.apk"] = apk.copyOf().also { it[0] = 1 } }

        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        activity.waitFor(app.getString(R.string.update_now))
        activity.tap(app.getString(R.string.update_now))
        activity.waitFor(app.getString(R.string.download_app_update_failed))
        assertFalse("the rejected file is removed", downloaded.exists())

        // The failed download's work has ended (a retry while it still runs would be kept out).
        while (!WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadAppUpdateWorker").get().all { it.state.isFinished }) settle(100)
        server.withState { files["update.apk"] = apk }
        activity.tap(app.getString(R.string.retry))
        activity.waitFor(app.getString(R.string.install))
        assertArrayEquals(apk, downloaded.readBytes())

        activity.tap(app.getString(R.string.install))
        // The installer's intent, after what the start asked for before (the onboarding's permission request).
        val install = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://de.landavel.safes.kid.fileprovider/updates/2110000.apk", install.dataString)
    }

    @Test
    fun anUpdateLeftDownloadingWhenTheProcessEndedIsDownloadedAtTheNextCheck() {
        runBlocking {
            provided<DownloadedAppUpdateDao>("DownloadedAppUpdateDao").insert(DownloadedAppUpdateEntity(
                2110000, server.withState { fileUrl("update.apk") }, progress = 40, md5 = "", status = AppUpdateStatus.Downloading))
        }
        launchMain()
        val work = WorkManager.getInstance(app)
        await("the download work ended", 15_000) {
            online()
            work.getWorkInfosForUniqueWork("DownloadAppUpdateWorker").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        }
        assertArrayEquals(apk, downloaded.takeIf { it.exists() }?.readBytes())
    }

    @Test
    fun aChecksumAnnouncedInCapitalsAcceptsTheDownloadedFile() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02X".format(it) }
        runBlocking {
            provided<DownloadedAppUpdateDao>("DownloadedAppUpdateDao").insert(DownloadedAppUpdateEntity(
                2110000, server.withState { fileUrl("update.apk") }, md5 = md5, status = AppUpdateStatus.Failed))
        }
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        activity.waitFor(app.getString(R.string.update_now))
        activity.tap(app.getString(R.string.update_now))
        activity.waitFor(app.getString(R.string.retry))
        activity.tap(app.getString(R.string.retry))
        activity.waitFor(app.getString(R.string.install))
        assertArrayEquals(apk, downloaded.readBytes())
    }
}
