package de.landavel.safes.kid.accessibility.service

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * What [SafesAccessibilityService] hands each event to, with the root node of the window it came from.
 */
interface AccessibilityCallback {
    fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent)
}
