/*
 * Callbacks for app install, removal and update, each with a nullable package id.
 */
package de.landavel.safes.kid.application.device.receiver

interface ApplicationChangeListener {
    fun onApplicationInstall(packageId: String?)
    fun onApplicationRemove(packageId: String?)
    fun onApplicationUpdate(packageId: String?)
}
