/*
 * Sets up the app's long-lived background work when the process starts, mostly as flow collectors
 * launched on an IO scope. Socket restriction events trigger a refetch of access and parent data,
 * and access changes can start chat setup. The core active state starts or stops AlwaysOnService,
 * and the socket is initialized once a user exists. onCreate also registers the network callback,
 * and the class supplies WorkManager's worker factory and reports app open and close through the
 * FCM interactor. The injected fields can be used only after super.onCreate() has run, so every
 * step in onCreate comes after it.
 */
package de.landavel.safes.kid

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import android.content.Context
import dagger.hilt.android.HiltAndroidApp
import de.landavel.safes.kid.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.kid.application.domain.usecase.interactor.ApplicationInteractor
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.kid.compatibility.domain.usecase.interactor.CompatibilityInteractor
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor
import de.landavel.safes.kid.data.network.AndroidNetworkStateManager
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import de.landavel.safes.kid.network.domain.usecase.interactor.NetworkInteractor
import de.landavel.safes.kid.notification.domain.usecase.interactor.FCMInteractor
import de.landavel.safes.kid.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor
import de.landavel.safes.kid.service.AlwaysOnService
import de.landavel.safes.kid.watchdog.domain.usecase.interactor.WatchdogInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltAndroidApp
class App: Hilt_App(), Configuration.Provider, AppLifecycleListener {

    @Inject lateinit var accessInteractor: AccessInteractor
    @Inject lateinit var androidNetworkStateManager: AndroidNetworkStateManager
    @Inject lateinit var applicationInteractor: ApplicationInteractor
    @Inject lateinit var chatInteractor: ChatInteractor
    @Inject lateinit var childInteractor: ChildInteractor
    @Inject lateinit var compatibilityInteractor: CompatibilityInteractor
    @Inject lateinit var coreInteractor: CoreInteractor
    @Inject lateinit var fcmInteractor: FCMInteractor
    @Inject lateinit var networkInteractor: NetworkInteractor
    @Inject lateinit var parentInteractor: ParentInteractor
    @Inject lateinit var permissionInteractor: PermissionInteractor
    @Inject lateinit var socketEventManager: SocketEventManager
    @Inject lateinit var watchdogInteractor: WatchdogInteractor
    @Inject lateinit var workerFactory: HiltWorkerFactory

    /**
     * This scope is built with a plain Job, not a SupervisorJob, so an exception escaping one
     * launch cancels the scope and every other collector started from it. The runCatching blocks
     * below keep such failures inside each collector.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(AppLifecycle(this))

        // Each of these calls except registerNetworkStateListener only launches a coroutine and
        // returns at once. Their order here therefore does not fix the order in which their work
        // runs on the IO threads.
        checkPossibleOldUpdate()
        observeAppAccessChange()
        checkCoreState()
        checkHasUser()
        observeAppRestrictionChange()
        registerNetworkStateListener()
    }

    private fun observeAppRestrictionChange() {
        scope.launch {
            supervisorScope {
                socketEventManager
                    .childRestriction
                    .distinctUntilChanged()
                    .collect {
                        // A failure is swallowed so that collecting goes on. If fetchAppAccess
                        // throws, fetchParent is skipped for that event.
                        runCatching {
                            accessInteractor.fetchAppAccess.execute(Unit)
                            parentInteractor.fetchParent.execute(Unit)
                        }
                    }
            }
        }
    }

    private fun observeAppAccessChange() {
        scope.launch {
            supervisorScope {
                accessInteractor.monitorAppAccess
                    .invoke(Unit)
                    .distinctUntilChanged()
                    .collect { access ->
                        runCatching {
                            // Because of distinctUntilChanged, this runs again only when the
                            // access value differs from the previous one and generateToken is
                            // still true.
                            if (access.messaging.generateToken) {
                                chatInteractor.maybeInitializePubnub.execute(Unit)
                            }
                        }
                    }
            }
        }
    }

    private fun registerNetworkStateListener() {
        val connectivityManager = applicationContext
            .getSystemService(ConnectivityManager::class.java)!!

        val networkRequest = AndroidNetworkStateManager.networkRequest
        // The callback is registered for the life of the process and is not unregistered in this
        // class.
        connectivityManager.registerNetworkCallback(
            networkRequest,
            androidNetworkStateManager
        )
    }

    private fun checkPossibleOldUpdate() {
        scope.launch {
            supervisorScope {
                // This runs once per process start. Unlike the other steps, it has no flow to
                // collect.
                compatibilityInteractor
                    .checkIfUpdatesOldChild
                    .invoke(Unit)
            }
        }
    }

    private fun checkCoreState() {
        scope.launch {
            supervisorScope {
                coreInteractor
                    .activeState
                    .invoke(Unit)
                    .collect {
                        // Any state other than Active, Inactive or ManuallyInactive changes
                        // nothing.
                        if (it == AppActiveState.Active) {
                            coreInteractor.enableCore.invoke(Unit)
                            // On API 26 and above, the service must call startForeground shortly
                            // after starting or the system stops it; below 26 this falls back to
                            // startService. From the background on API 31 and above it throws,
                            // which would end this collector and the app.
                            runCatching {
                                ContextCompat.startForegroundService(
                                    applicationContext,
                                    Intent(applicationContext, AlwaysOnService::class.java)
                                )
                            }
                        } else if (it == AppActiveState.Inactive || it == AppActiveState.ManuallyInactive) {
                            // The core is disabled before the service is stopped. stopService is
                            // harmless if the service is not running.
                            coreInteractor.disableCore.invoke(Unit)
                            stopService(
                                Intent(applicationContext, AlwaysOnService::class.java)
                            )
                        }
                    }
            }
        }
    }

    private fun checkHasUser() {
        scope.launch {
            // This collector has no runCatching or supervisorScope, so an exception from
            // initializeSocket ends it. A false value does not tear the socket down.
            childInteractor
                .hasUser
                .invoke(Unit)
                .collect {
                    if (it) {
                        networkInteractor.initializeSocket.invoke(Unit)
                    }
                }
        }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            // WorkManager can start while the app itself is still being injected (a repository
            // asks for it), so workers are handed to workerFactory when they are built.
            .setWorkerFactory(object : WorkerFactory() {
                // Creation is deferred to workerFactory at the moment each worker is built, by
                // which time injection has finished.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    workerFactory.createWorker(appContext, workerClassName, workerParameters)
            })
            .build()

    override fun onAppOpen() {
        setAppClosed(false)
    }

    override fun onAppClose() {
        setAppClosed(true)
    }

    /**
     * Each call is fire-and-forget on GlobalScope, so it outlives scope and is not cancelled with
     * it, and any failure is dropped.
     */
    fun setAppClosed(closed: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                fcmInteractor.setAppIsClose.execute(closed)
            }
        }
    }
}
