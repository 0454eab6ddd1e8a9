/*
 * Switches the return-to-app helper on and off, and names its broadcast action.
 */
package de.landavel.safes.kid.permission.device

interface PermissionNavigationManager {

    fun activate()
    fun deactivate()

    companion object {
        const val BringToTopAction = "de.stern.safes.kid.bring-to-top"
    }
}
