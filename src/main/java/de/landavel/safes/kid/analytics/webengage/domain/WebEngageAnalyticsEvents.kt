/*
 * Holds the analytics event names as snake_case string constants, grouped into app open, device
 * pairing, permission grants, selections and unprotecting the device.
 */
package de.landavel.safes.kid.analytics.webengage.domain

object WebEngageAnalyticsEvents {
    /**
     * This is an event name; the app-open attribute values are in WebEngageAppOpenState.
     */
    const val AppOpen = "app_open"
    const val DevicePaired = "device_paired"
    /**
     * Each permission event starts with grant_, but the Kotlin name and the string can differ:
     * GrantPhonePermission is grant_phone_access.
     */
    const val GrantAccessibilityPermission = "grant_accessibility"
    const val GrantBatteryOptimizationPermission = "grant_battery_optimization"
    const val GrantDeviceAdminPermission = "grant_device_admin"
    const val GrantSystemAlertPermission = "grant_system_alert_window"
    const val GrantInstallUnknownAppsPermission = "grant_install_unknown_apps"
    const val GrantPhonePermission = "grant_phone_access"
    const val GrantContactPermission = "grant_contact_access"
    const val GrantUsageAccessPermission = "grant_usage_access"
    const val GrantNotificationPermission = "grant_notification"
    const val GrantLocationPermission = "grant_location_access"
    const val GrantSmsPermission = "grant_sms"

    /**
     * All selection events end with _select.
     */
    const val FeaturesSelect = "features_select"
    const val MessagingSelect = "messaging_select"

    const val NotificationSelect = "notification_select"

    const val ParentModeSelect = "parent_mode_select"
    const val UnprotectDevice = "unprotect_device"
}
