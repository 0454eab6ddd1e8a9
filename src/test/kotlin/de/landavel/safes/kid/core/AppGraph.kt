package de.landavel.safes.kid.core

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.hilt.android.internal.modules.ApplicationContextModule
import de.landavel.safes.kid.App
import de.landavel.safes.kid.App_GeneratedInjector
import de.landavel.safes.kid.DaggerApp_HiltComponents_SingletonC
import de.landavel.safes.kid.await
import de.landavel.safes.kid.runPendingWork
import kotlinx.coroutines.runBlocking
import standin.server.PairedDevice
import standin.server.StandInServer
import standin.server.StandInState
import java.io.Closeable
import java.io.File

/**
 * The app's own object graph (the Hilt component the App gets) against the server stand-in, with a
 * test WorkManager whose workers the component's HiltWorkerFactory builds. [app] holds what the
 * component injects into App; its onCreate does not run, so each test starts the jobs it needs.
 */
class AppGraph(configure: StandInState.() -> Unit = {}) : Closeable {
    val context: Application = ApplicationProvider.getApplicationContext()
    val state = StandInState().apply {
        features += StandInState.allFeatures(true)
        configure()
    }
    val server: StandInServer = StandInServer.start(state)
    private var workerFactory: WorkerFactory? = null
    val workManager: WorkManager

    val app = App()

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder()
                .setExecutor(SynchronousExecutor())
                .setWorkerFactory(object : WorkerFactory() {
                    override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker? =
                        workerFactory?.createWorker(c, name, p)
                })
                .build()
        )
        workManager = WorkManager.getInstance(context)
        val component = DaggerApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(context))
            .build()
        (component as App_GeneratedInjector).injectApp(app)
        workerFactory = app.workerFactory
    }

    /** What the DataStore file holds now, as text (key names and string values are readable). */
    fun storedPreferences(): String =
        File(context.filesDir, "datastore/user_preferences.preferences_pb")
            .takeIf { it.exists() }?.readBytes()?.toString(Charsets.ISO_8859_1).orEmpty()

    /** An install of the old app: its session token in its SharedPreferences. */
    fun oldInstallWithToken(token: String) {
        context.getSharedPreferences("authentication_user_session_pref", Context.MODE_PRIVATE)
            .edit().putString("auth_token", token).commit()
    }

    /** Pairs the device the way an old install hands over its session, and fetches child and parent. */
    fun adoptOldSession(): String {
        val token = "old-install-token"
        state.devices += PairedDevice("device-1", token, "000000", null, "android", "test")
        oldInstallWithToken(token)
        runBlocking { app.compatibilityInteractor.checkIfUpdatesOldChild(Unit) }
        runWork("GetMeAndStoreDataWorker")
        runWork("GetParentAndStoreDataWorker")
        await("child stored") { runBlocking { app.childInteractor.getChild.execute(Unit) } != null }
        return token
    }

    /** Waits until work under [uniqueName] is queued, then runs it. */
    fun runWork(uniqueName: String) {
        await("work $uniqueName queued") { workManager.getWorkInfosForUniqueWork(uniqueName).get().isNotEmpty() }
        runPendingWork(context, uniqueName)
    }

    override fun close() {
        server.stop()
    }
}
