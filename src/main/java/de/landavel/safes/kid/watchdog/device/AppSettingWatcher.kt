package de.landavel.safes.kid.watchdog.device

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import de.landavel.safes.kid.accessibility.service.AccessibilityEventListener
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager
import de.landavel.safes.kid.application.domain.manager.ApplicationManager
import de.landavel.safes.kid.watchdog.domain.ContentAnalyzer
import de.landavel.safes.kid.watchdog.domain.ContentAnalyzerCallback
import de.landavel.safes.kid.watchdog.domain.manager.WatchDogManager
import javax.inject.Inject

/**
 * While active, hands every accessibility event's window to the content analyzer and blocks the
 * settings app through the application manager when it shows this app's settings.
 */
class AppSettingWatcher @Inject constructor(
    private val accessibilityManager: AccessibilityManager,
    private val applicationManager: ApplicationManager,
    private val contentAnalyzer: ContentAnalyzer,
) : WatchDogManager, AccessibilityEventListener, ContentAnalyzerCallback {

    private var currentPackageId: String? = null

    override fun activate() {
        contentAnalyzer.registerCallback(this)
        accessibilityManager.register(this)
    }

    override fun deactivate() {
        accessibilityManager.unregister(this)
        contentAnalyzer.unregisterCallback()
    }

    override fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent) {
        currentPackageId = node.packageName?.toString()
        contentAnalyzer.analyzeContent(node)
    }

    override fun accessingAppSetting() {
        currentPackageId?.let { applicationManager.block(it, backCount = 1) }
    }
}
