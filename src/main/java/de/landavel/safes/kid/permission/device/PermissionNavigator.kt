/*
 * Watches accessibility events from the system settings screens while active and brings the app
 * back to the front once the permission the user went there for is enabled. activate registers it
 * with the AccessibilityManager and resets both one-shot flags; deactivate unregisters it. onEvent
 * first looks for the accessibility page, which it recognises by the text of the app's own
 * accessibility service description. Otherwise it looks for a page showing the app name while
 * display-over-apps is enabled. Each case broadcasts BringToTopAction at most once per activation.
 */
package de.landavel.safes.kid.permission.device

import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.accessibility.R
import de.landavel.safes.kid.accessibility.service.AccessibilityEventListener
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject

internal class PermissionNavigator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accessibilityManager: AccessibilityManager,
    private val permissionRepository: PermissionRepository
) : PermissionNavigationManager, AccessibilityEventListener {

    /**
     * These one-shot flags make each permission send the bring-to-top broadcast only once per
     * activation.
     */
    private var helpedAccessibility: Boolean = false
    private var helpedSystemAlert: Boolean = false

    override fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent) {
        val packageName = node.packageName

        if (packageName != DefaultAndroidSettingPackageName && packageName != DefaultSamsungAccessibilityPackageName)
            return

        // Only window-change events on the accessibility page count here. If the permission is not
        // granted yet, the flag stays false so a later event can try again, and the
        // display-over-apps branch is not checked for this event.
        if (!helpedAccessibility && isInAccessibility(node) && event.eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED) {
            if (permissionRepository.isAccessibilityGranted()) {
                bringAppToTop()
                helpedAccessibility = true
            }
        } else if (!helpedSystemAlert && isInSettings(node) && event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED && permissionRepository.isDisplayOverAppsEnabled()) {
            bringAppToTop()
            helpedSystemAlert = true
        }
    }

    private fun bringAppToTop() {
        context.sendBroadcast(Intent(PermissionNavigationManager.BringToTopAction))
    }

    private fun isInAccessibility(nodeInfo: AccessibilityNodeInfo): Boolean {
        return nodeInfo.findAccessibilityNodeInfosByText(defaultAccessibilityDescription)
            .isNotEmpty()
    }

    private fun isInSettings(nodeInfo: AccessibilityNodeInfo): Boolean {
        return nodeInfo.findAccessibilityNodeInfosByText(DefaultAppName)
            ?.isNotEmpty() ?: false
    }

    override fun activate() {
        accessibilityManager.register(this)
        // The flags are reset on every activation, so the helper works again even if both
        // permissions were handled before.
        helpedAccessibility = false
        helpedSystemAlert = false
    }

    override fun deactivate() {
        try {
            accessibilityManager.unregister(this)
        } catch (_: Throwable) { }
    }

    private val defaultAccessibilityDescription: String =
        context.getString(R.string.accessibility_service_description)

    companion object {
        private const val DefaultAndroidSettingPackageName = "com.android.settings"
        private const val DefaultSamsungAccessibilityPackageName = "com.samsung.accessibility"
        const val DefaultAppName = "Safes Kids"
    }
}
