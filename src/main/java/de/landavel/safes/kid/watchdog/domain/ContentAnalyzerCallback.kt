/*
 * Receives notice when analyzed content shows an app setting being accessed.
 */
package de.landavel.safes.kid.watchdog.domain

interface ContentAnalyzerCallback {
    fun accessingAppSetting()
}
