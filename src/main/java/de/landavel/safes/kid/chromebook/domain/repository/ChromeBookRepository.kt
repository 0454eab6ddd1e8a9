/*
 * Contract for checking the device type and sending a connect request built from an extension id
 * and an IP.
 */
package de.landavel.safes.kid.chromebook.domain.repository

interface ChromeBookRepository {
    suspend fun requestChromeBookConnect(extensionId: String, ip: String)
    fun isChromeBook(): Boolean
}
