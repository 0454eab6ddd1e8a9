/*
 * Answers whether the app holds location permission, either for foreground use or for background
 * use, by checking each permission grant against the given context.
 */
package de.landavel.safes.kid.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

object LocationUtil {
    /**
     * True only when both coarse and fine location are granted; either one alone yields false.
     */
    fun hasLocationPermission(context: Context): Boolean = context.checkSelfPermission(
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun hasBackgroundLocationPermission(context: Context): Boolean {
        val hasFineLocationPermission = ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Before Android Q there is no separate background permission, so background access
        // follows the fine-location grant.
        val hasBackgroundLocationPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                hasFineLocationPermission
            }

        // On Q and later, fine and background location must both be granted.
        return hasFineLocationPermission && hasBackgroundLocationPermission
    }
}
