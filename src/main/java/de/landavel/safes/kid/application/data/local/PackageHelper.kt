/*
 * Sorts an Android package id into kinds such as dialer, default phone, default SMS, navigation,
 * launcher, weather or map app. Some checks compare against fixed id lists, and two of them apply
 * only when the device brand is exactly "samsung". Others ask the system through the passed
 * Context, using the telecom service, the package manager or the SMS provider. Lookups that can
 * throw are wrapped so that a failure returns false.
 */
package de.landavel.safes.kid.application.data.local

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Telephony
import android.telecom.TelecomManager

object PackageHelper {

    private const val SamsungBrand = "samsung"
    private val SamsungCallUIPackageId = listOf("com.samsung.android.incallui", "com.samsung.android.dialler")
    private val SamsungGalaxyFinderPackageId = listOf("com.samsung.android.app.galaxyfinder", "com.samsung.systemui")

    fun isDialerRelated(packageId: String): Boolean {

        // The brand match is case-sensitive, and on any other brand this returns false without
        // looking at the list.
        return if (Build.BRAND == SamsungBrand) {
            SamsungCallUIPackageId.contains(packageId)
        } else false

    }

    fun isDefaultDialler(context: Context, packageId: String): Boolean {
        // If the telecom service is missing, the as? cast gives null, and a non-null packageId
        // never equals null, so the result is false.
        val defaultDialer =
            (context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)?.defaultDialerPackage
        return packageId == defaultDialer
    }


    fun isDefaultPhonePackage(context: Context, packageId: String): Boolean {
        return try {
            // Compares against the package of the activity that resolves the change-phone-accounts
            // intent; no resolved activity or any thrown exception gives false.
            val intent = Intent(TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS)
            val resolveInfo = context.packageManager.resolveActivity(intent, 0)

            packageId == resolveInfo?.activityInfo?.packageName
        } catch (_: Exception) {
            false
        }
    }

    /**
     * A null default SMS package or a thrown exception gives false.
     */
    fun isDefaultMessagingPackage(context: Context, packageId: String) = runCatching {
        packageId == Telephony.Sms.getDefaultSmsPackage(context)
    }.getOrDefault(false)

    fun isNavigationApp(packageId: String): Boolean {
        val navigationApps = listOf(
            "com.google.android.apps.maps",
            "com.waze",
            "com.here.app.maps"
        )
        return navigationApps.contains(packageId)
    }

    fun isLauncherRelated(packageId: String): Boolean {
        return if (Build.BRAND == SamsungBrand) {
            SamsungGalaxyFinderPackageId.contains(packageId)
        } else false
    }

    fun isWeatherApp(packageId: String, context: Context): Boolean {
        val weatherApps = listOf(
            "com.google.android.apps.weather",
            "com.samsung.android.weather",
            "com.accuweather.android",
            "com.weather.Weather",
            "com.yahoo.mobile.client.android.weather",
            "com.twc.android.weather"
        )

        if (packageId in weatherApps) {
            return true
        }

        // Fall back to checking the app's label
        val packageManager = context.packageManager
        // A package that isn't installed throws, and runCatching turns that into null and so
        // false. Otherwise the label is lowercased, so "My Weather" becomes "my weather" and
        // matches.
        val appName = runCatching {
            packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                    packageId,
                    0
                )
            ).toString()
        }.getOrNull()?.lowercase()

        return appName?.contains("weather") == true
    }

    fun isMapRelatedApp(packageId: String, context: Context): Boolean {
        // Matches only the exact Google Maps id, which isNavigationApp also accepts.
        return (packageId == "com.google.android.apps.maps")
    }
}
