package de.landavel.safes.kid.accessibility.service.manager

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import de.landavel.safes.kid.accessibility.service.AccessibilityCallback
import de.landavel.safes.kid.accessibility.service.AccessibilityEventListener
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands each event the service delivers to every registered listener. One instance serves as both
 * the service's callback and the listeners' manager.
 */
@Singleton
class AccessibilityManagerImpl @Inject constructor() : AccessibilityManager, AccessibilityCallback {

    private val listeners = CopyOnWriteArraySet<AccessibilityEventListener>()

    override fun register(listener: AccessibilityEventListener) {
        listeners.add(listener)
    }

    override fun unregister(listener: AccessibilityEventListener) {
        listeners.remove(listener)
    }

    override fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent) {
        listeners.forEach { it.onEvent(node, event) }
    }
}
