package de.landavel.safes.kid

import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps one set of Android classes for all tests in a JVM, so WorkManager's instance
 * and its shared network callback would outlive the test whose App made them, and the next App
 * would be handed the old WorkManager. Before each test's App is created both are forgotten, as
 * in a new process.
 */
class FreshWorkManager : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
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
}
