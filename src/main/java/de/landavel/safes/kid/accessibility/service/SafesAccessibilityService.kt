package de.landavel.safes.kid.accessibility.service

import android.view.accessibility.AccessibilityEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The app's accessibility service: passes each event the system delivers, with the root node of
 * the active window (or the event's source), to [accessibilityCallback].
 */
@AndroidEntryPoint
class SafesAccessibilityService : Hilt_SafesAccessibilityService() {

    @Inject
    lateinit var accessibilityCallback: AccessibilityCallback

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        event ?: return
        val node = rootInActiveWindow ?: event.source ?: return
        accessibilityCallback.onEvent(node, event)
    }

    override fun onInterrupt() {
    }
}
