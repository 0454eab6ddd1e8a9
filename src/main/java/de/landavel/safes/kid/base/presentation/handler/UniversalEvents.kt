/*
 * Holds string constants used as universal event names, one for uninstall confirmation and one for
 * skipping a permission.
 */
package de.landavel.safes.kid.base.presentation.handler

object UniversalEvents {
    const val OnUninstallConfirm = "uninstall_confirm"
    const val OnSkipPermission = "skip_permission"

}
