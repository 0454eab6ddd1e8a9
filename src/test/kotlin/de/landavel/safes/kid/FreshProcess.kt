package de.landavel.safes.kid

import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import io.socket.client.IO
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.TestEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.inject.Injector

/**
 * Robolectric keeps one set of Android classes for all tests in a JVM, so WorkManager's instance
 * and its shared network callback would outlive the test whose App made them, and the next App
 * would be handed the old WorkManager, whose work would still reach the next stand-in with the old
 * token (its 401 ends the new App's session). Before each test's App is created the old work is
 * cancelled and both are forgotten, as in a new process. The old App's socket would also keep
 * reconnecting with its token, to the same end; so each test's sockets get threads of their own,
 * shut down before the next test starts.
 * As at a process start, the content providers that the manifest declares start before the App's
 * onCreate (FirebaseInitProvider makes FirebaseApp).
 */
class FreshProcess(private val injector: Injector) : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The environment setting up this test (the sandbox's injector holds it) starts the
        // manifest's providers after the App is attached and before its onCreate, as Android does.
        (injector.getInstance(TestEnvironment::class.java) as AndroidTestEnvironment).setInstallContentProviders(true)
        FirebaseApp.clearInstancesForTest() // FirebaseInitProvider makes the default app anew
        socketThreads?.shutdownNow()
        val threads = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        // Built at the first connection: TLS can't be set up yet while the environment is.
        val client by lazy { OkHttpClient.Builder().dispatcher(Dispatcher(threads)).build() }
        IO.setDefaultOkHttpWebSocketFactory { request, listener -> client.newWebSocket(request, listener) }
        socketThreads = threads
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }
            .forEach { it.isAccessible = true; (it.get(null) as WorkManagerImpl?)?.cancelAllWork(); it.set(null, null) }
        val callback = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")
        callback.declaredFields.forEach { field ->
            field.isAccessible = true
            when (field.name) {
                "requests" -> (field.get(null) as MutableMap<*, *>).clear()
                "cachedCapabilities", "isBlocked" -> field.set(null, null)
                "capabilitiesInitialized" -> field.setBoolean(null, false)
            }
        }
    }

    private companion object {
        var socketThreads: ExecutorService? = null
    }
}
