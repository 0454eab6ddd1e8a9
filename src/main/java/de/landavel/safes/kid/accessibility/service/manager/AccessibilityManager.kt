package de.landavel.safes.kid.accessibility.service.manager

import de.landavel.safes.kid.accessibility.service.AccessibilityEventListener

/**
 * Keeps the listeners that get the accessibility service's events.
 */
interface AccessibilityManager {
    fun register(listener: AccessibilityEventListener)

    fun unregister(listener: AccessibilityEventListener)
}
