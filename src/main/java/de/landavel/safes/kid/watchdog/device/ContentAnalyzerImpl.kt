package de.landavel.safes.kid.watchdog.device

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.watchdog.domain.ContentAnalyzer
import de.landavel.safes.kid.watchdog.domain.ContentAnalyzerCallback
import javax.inject.Inject

/**
 * Tells its callback when the window on screen is the system settings app showing this app (its
 * label appears in the settings window).
 */
class ContentAnalyzerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : ContentAnalyzer {

    private var callback: ContentAnalyzerCallback? = null

    private val appLabel: String by lazy {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    override fun registerCallback(callback: ContentAnalyzerCallback) {
        this.callback = callback
    }

    override fun analyzeContent(nodeInfo: AccessibilityNodeInfo?) {
        nodeInfo ?: return
        if (nodeInfo.packageName?.toString() != SettingsPackageName) return

        if (nodeInfo.showsText(appLabel)) {
            callback?.accessingAppSetting()
        }
    }

    /** This node or one below it shows [text] (as text or content description). */
    private fun AccessibilityNodeInfo.showsText(text: String): Boolean {
        if (this.text?.contains(text, ignoreCase = true) == true ||
            contentDescription?.contains(text, ignoreCase = true) == true
        ) return true
        return (0 until childCount).any { getChild(it)?.showsText(text) == true }
    }

    override fun unregisterCallback() {
        callback = null
    }

    companion object {
        private const val SettingsPackageName = "com.android.settings"
    }
}
