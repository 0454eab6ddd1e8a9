/*
 * Three singleton app actions, each holding its string name for lookup or transport.
 */
package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Being sealed, a when over these objects needs no else branch.
 */
sealed class DeviceAppActionType(val name: String) {

    data object SyncApp : DeviceAppActionType("sync_app")
    data object InstallApp : DeviceAppActionType("install_app")
    data object UninstallApp : DeviceAppActionType("uninstall_app")
}
