/*
 * Turns permission states from the permission domain into display data for the parent dashboard.
 * Each PermissionType gets a label, an icon and a grant title, and some also get a denied title.
 * toPermissionItems applies the per-state mapping to a whole list. The companion factory merges a
 * location item and a background-location item into one entry.
 */
@file:JvmName("PermissionStatusItemDataKt")

package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.landavel.safes.kid.parent.R
import de.landavel.safes.kid.permission.domain.model.PermissionState
import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * Pairs a permission's type and grant flag with string and drawable resource ids; deniedTitleId
 * stays null for types with no separate denied wording, so readers of it must handle null.
 */
data class PermissionStatusItemData(
    val type: PermissionType,
    val granted: Boolean,
    @StringRes val typeId: Int,
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    @StringRes val deniedTitleId: Int? = null
) {
    companion object {
        /**
         * Builds a single location entry from two items; granted is true only when both inputs are
         * granted, e.g. location true and background false gives false. Only the granted flags of
         * the inputs are read, while type and resources are fixed to the Location values.
         */
        fun locationPermissionStatusItemData(
            locationPermissionState: PermissionStatusItemData,
            bgLocationPermissionState: PermissionStatusItemData
        ) = PermissionStatusItemData(
            type = PermissionType.Location,
            granted = locationPermissionState.granted && bgLocationPermissionState.granted,
            typeId = R.string.location,
            iconId = R.drawable.ic_grant_location,
            titleId = R.string.permission_grant_location_title,
            deniedTitleId = R.string.permission_denied_location_title
        )
    }
}

/**
 * The when has no else branch, so it must cover every PermissionType; adding a new type stops
 * compilation until it gets a branch here. granted is copied unchanged from the state.
 */
fun PermissionState.toPermissionItem(): PermissionStatusItemData {
    return when (type) {
        // The first four branches set no deniedTitleId, so their items carry null there.
        PermissionType.Accessibility -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.accessibility,
            iconId = R.drawable.ic_grant_accessibility,
            titleId = R.string.permission_grant_accessibility_service_title,
        )
        PermissionType.BatteryOptimization -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.battery_optimization,
            iconId = R.drawable.ic_grant_battery_optimization,
            titleId = R.string.permission_grant_battery_optimization_title,
        )
        PermissionType.DeviceAdmin -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.device_admin,
            iconId = R.drawable.ic_grant_device_admin,
            titleId = R.string.permission_grant_device_admin_title,
        )
        PermissionType.DisplayOverApps -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.system_alert_window,
            iconId = R.drawable.ic_grant_display_overlay,
            titleId = R.string.permission_grant_overlay_title,
        )
        PermissionType.Location -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.location,
            iconId = R.drawable.ic_grant_location,
            titleId = R.string.permission_grant_location_title,
            deniedTitleId = R.string.permission_denied_location_title
        )
        // From this branch on, every branch also sets a denied title.
        PermissionType.InstallUnknownApps -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.install_unknown_apps,
            iconId = R.drawable.ic_grant_install_unknown_apps,
            titleId = R.string.permission_grant_install_from_unknown_source,
            deniedTitleId = R.string.permission_denied_install_unknown_apps_title
        )
        PermissionType.Contact -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.contacts,
            iconId = R.drawable.ic_grant_contacts,
            titleId = R.string.permission_grant_contact_title,
            deniedTitleId = R.string.permission_denied_contact_title
        )
        PermissionType.Phone -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.phone_call,
            iconId = R.drawable.ic_grant_phone,
            titleId = R.string.permission_grant_phone_title,
            deniedTitleId = R.string.permission_denied_phone_title
        )
        PermissionType.Sms -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.sms,
            iconId = R.drawable.ic_grant_sms,
            titleId = R.string.permission_grant_sms_title,
            deniedTitleId = R.string.permission_denied_sms_title
        )

        // BackgroundLocation and LocationProvider reuse exactly the Location label, icon and
        // titles but keep their own type, so they can still be told apart.
        PermissionType.BackgroundLocation -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.location,
            iconId = R.drawable.ic_grant_location,
            titleId = R.string.permission_grant_location_title,
            deniedTitleId = R.string.permission_denied_location_title
        )
        PermissionType.LocationProvider -> PermissionStatusItemData(
            type = type,
            granted = granted,
            typeId = R.string.location,
            iconId = R.drawable.ic_grant_location,
            titleId = R.string.permission_grant_location_title,
            deniedTitleId = R.string.permission_denied_location_title
        )
    }
}

/**
 * toPermissionItem returns a non-null item for each state, so the result has one item per input in
 * the same order; an empty list gives an empty list.
 */
fun List<PermissionState>.toPermissionItems(): List<PermissionStatusItemData> = mapNotNull { permissionState ->
    permissionState.toPermissionItem()
}
