/*
 * Abstraction for checking, identifying and removing the app's device-admin receiver.
 */
package de.landavel.safes.kid.permission.domain.manager

interface DeviceAdminManager {
    fun isActive(): Boolean

    fun getAdminClass(): Class<*>

    fun getAdminClassPath(): String

    fun removeAdmin()
}
