/*
 * Relative endpoint paths for sending app lists, installs, uninstalls and usage history to a
 * server.
 */
package de.landavel.safes.kid.application.data.remote

object ApplicationApi {
    const val SendAllApplications = "device-app/sync/init"
    const val SendInstalledApp = "device-app/sync/install"
    const val SendAppUsageHistory = "report/app-usage"
    const val SendUninstalledApp = "device-app/sync/uninstall"
}
