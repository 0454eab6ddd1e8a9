/*
 * Maps package broadcasts to listener calls, taking the package id from the intent data's
 * scheme-specific part and dispatching by action.
 */
package de.landavel.safes.kid.application.device.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PackageBroadcastReceiver(private val applicationChangeListener: ApplicationChangeListener) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val replacing = intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) == true
        val packageId = intent?.data?.schemeSpecificPart

        // Added and removed broadcasts flagged as replacing are skipped, so an update is reported
        // once, via ACTION_PACKAGE_REPLACED; a null intent passes here but matches no action.
        if (!replacing || intent?.action == Intent.ACTION_PACKAGE_REPLACED) {
            when (intent?.action) {
                Intent.ACTION_PACKAGE_ADDED -> applicationChangeListener.onApplicationInstall(
                    packageId
                )
                Intent.ACTION_PACKAGE_REMOVED -> applicationChangeListener.onApplicationRemove(
                    packageId
                )

                Intent.ACTION_PACKAGE_REPLACED -> applicationChangeListener.onApplicationUpdate(
                    packageId
                )
            }
        }
    }
}
