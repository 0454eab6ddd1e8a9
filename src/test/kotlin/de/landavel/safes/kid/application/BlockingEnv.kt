package de.landavel.safes.kid.application

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import de.landavel.safes.kid.App
import de.landavel.safes.kid.App_GeneratedInjector
import de.landavel.safes.kid.DaggerApp_HiltComponents_SingletonC
import de.landavel.safes.kid.accessibility.service.AccessibilityCallback
import de.landavel.safes.kid.accessibility.service.SafesAccessibilityService
import de.landavel.safes.kid.accessibility.service.SafesAccessibilityService_GeneratedInjector
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import de.landavel.safes.kid.application.presentation.ui.blocker.ApplicationBlockerActivity
import de.landavel.safes.kid.await
import de.landavel.safes.kid.pairedState
import de.landavel.safes.kid.runPendingWork
import de.landavel.safes.kid.settle
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.StandInState
import java.io.Closeable

/**
 * The app's object graph (the Hilt component) against the server stand-in, paired as an old
 * install, with protection switched on through EnableCore; the accessibility service's callback
 * delivers the foreground events a device would.
 */
class BlockingEnv(configure: StandInState.() -> Unit = {}) : Closeable {
    val context: Application = ApplicationProvider.getApplicationContext()
    val state = pairedState(Token, configure)
    val server: StandInServer = StandInServer.start(state)
    private var workerFactory: WorkerFactory? = null
    lateinit var workManager: WorkManager
    val app = App()
    /** The component injected into [app], for [de.landavel.safes.kid.provided]. */
    lateinit var component: Any
    private lateinit var accessibility: AccessibilityCallback

    init {
        try {
            setUp()
        } catch (t: Throwable) {
            server.stop()
            throw t
        }
    }

    private fun setUp() {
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
        component = DaggerApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(context))
            .build()
        (component as App_GeneratedInjector).injectApp(app)
        workerFactory = app.workerFactory
        val service = SafesAccessibilityService()
        val serviceComponent = (component as ServiceComponentManager.ServiceComponentBuilderEntryPoint)
            .serviceComponentBuilder().service(service).build()
        (serviceComponent as SafesAccessibilityService_GeneratedInjector).injectSafesAccessibilityService(service)
        accessibility = service.accessibilityCallback
    }

    /** Pairs like an old install, reads child and subscription, and switches protection on. */
    fun protect() {
        context.getSharedPreferences("authentication_user_session_pref", Context.MODE_PRIVATE)
            .edit().putString("auth_token", Token).commit()
        runBlocking { app.compatibilityInteractor.checkIfUpdatesOldChild(Unit) }
        runWork("GetMeAndStoreDataWorker")
        runBlocking { app.accessInteractor.fetchAppAccess.execute(Unit) }
        app.coreInteractor.enableCore(Unit)
        runWork("FetchSmartScreenRuleWorker")
        runWork("FetchSmartAppRulesWorker")
        // The rule tables' change signals are debounced by a second
        settle(1_500)
    }

    /** Installs a launchable package with [label] on the device. */
    fun install(packageId: String, label: String) = context.installLaunchable(packageId, label)

    /** The system's package broadcast for [packageId]. */
    fun packageBroadcast(action: String, packageId: String) {
        context.sendBroadcast(Intent(action, Uri.parse("package:$packageId")))
        settle(200)
    }

    /** The accessibility event of [packageId] coming to the foreground. */
    fun open(packageId: String) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = packageId
        }
        accessibility.onEvent(AccessibilityNodeInfo.obtain(), event)
        settle(300)
    }

    /** The blocker the app opened last (package and reason), or null when it opened none. */
    fun nextBlock(): Pair<String?, ApplicationBlockReason>? {
        val intent = shadowOf(context).nextStartedActivity ?: return null
        check(intent.component?.className == ApplicationBlockerActivity::class.java.name) { "opened $intent" }
        return intent.getStringExtra(ApplicationBlockerActivity.ExtraPackageIdKey) to
            ApplicationBlockReason.getReason(intent.getStringExtra(ApplicationBlockerActivity.ExtraBlockReasonKey)!!)
    }

    /**
     * Waits up to [timeoutMs] for the app to open the blocker; the blocker then comes to the
     * foreground, as the device would report.
     */
    fun awaitBlock(timeoutMs: Long = 5_000): Pair<String?, ApplicationBlockReason>? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            nextBlock()?.let {
                open(context.packageName)
                return it
            }
            settle(100)
        }
        return null
    }

    /** Waits until work under [uniqueName] is queued, then runs it. */
    fun runWork(uniqueName: String) {
        await("work $uniqueName queued") { workManager.getWorkInfosForUniqueWork(uniqueName).get().isNotEmpty() }
        runPendingWork(context, uniqueName)
    }

    override fun close() {
        runCatching { app.coreInteractor.disableCore(Unit) }
        server.stop()
    }

    companion object {
        const val Token = "device-token"
    }
}

/** Installs a launchable package (one with a launcher activity) with [label] on the device. */
fun Context.installLaunchable(packageId: String, label: String = packageId) {
    val pm = shadowOf(packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = packageId
        versionName = "1.0"
        applicationInfo = ApplicationInfo().apply {
            packageName = packageId
            nonLocalizedLabel = label
        }
    })
    pm.setApplicationIcon(packageId, BitmapDrawable(resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
    val main = ComponentName(packageId, "$packageId.Main")
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}
