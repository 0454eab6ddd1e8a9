package de.landavel.safes.kid

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells [listener] when the app's first activity starts (the app opens) and when its last
 * started activity stops (the app closes).
 */
class AppLifecycle(private val listener: AppLifecycleListener) : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) listener.onAppOpen()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) listener.onAppClose()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
