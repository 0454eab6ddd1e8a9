/*
 * Describes an installed app and decides which packages are excluded. isExcluded tries cheap
 * string checks on the package id first, then queries the package manager for a launch intent,
 * returning true at the first rule that matches.
 */
package de.landavel.safes.kid.application.domain.model

import android.content.Context
import de.landavel.safes.kid.application.data.local.PackageHelper

data class ApplicationInfo(
    val name: String,
    val packageId: String,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val versionName: String,
    val versionCode: Int,
    val category: ApplicationCategory,
    val type: SyncApplicationType
) {

    companion object {
        fun isExcluded(context: Context, packageId: String): Boolean {
            // safes packages should always be excluded
            if (packageId.startsWith("de.landavel.safes")) {
                return true
            }

            // this app itself
            if (packageId == context.packageName) {
                return true
            }

            // settings
            if (packageId.contains("android.settings", true)) {
                return true
            }

            // finder
            if (packageId.contains("finder", true) && PackageHelper.isLauncherRelated(packageId)) {
                return true
            }

            // launchable apps should be included
            val hasLaunchIntent =
                context.packageManager.getLaunchIntentForPackage(packageId) != null
            // getLaunchIntentForPackage returns null for packages without a launcher entry, so
            // those are excluded.
            if (!hasLaunchIntent) {
                return true
            }

            if (packageId.contains("samsung.accessibility", true)) {
                return true
            }

            return false
        }
    }
}
