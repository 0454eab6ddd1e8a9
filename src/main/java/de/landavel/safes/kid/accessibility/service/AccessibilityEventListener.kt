package de.landavel.safes.kid.accessibility.service

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Receives the accessibility events of the service once registered with the AccessibilityManager.
 */
interface AccessibilityEventListener {
    fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent)
}
