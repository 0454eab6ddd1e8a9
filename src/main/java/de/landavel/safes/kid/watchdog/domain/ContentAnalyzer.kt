/*
 * Contract for inspecting accessibility node content; results are reported through a registered
 * callback, and nodeInfo may be null.
 */
package de.landavel.safes.kid.watchdog.domain

import android.view.accessibility.AccessibilityNodeInfo

interface ContentAnalyzer {

    fun registerCallback(callback: ContentAnalyzerCallback)

    fun analyzeContent(nodeInfo: AccessibilityNodeInfo?)

    fun unregisterCallback()
}
