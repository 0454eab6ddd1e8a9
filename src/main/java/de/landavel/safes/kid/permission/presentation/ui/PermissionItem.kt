/*
 * Maps each PermissionType to the string and drawable resource ids that the permission UI shows
 * for it. PermissionItem carries the type together with its label, icon and optional title ids.
 * toPermissionItem picks those ids in one when expression, and toPermissionItems applies it to a
 * whole list. The JvmName annotation fixes the generated Java class that holds the top-level
 * functions as PermissionItemKt.
 */
@file:JvmName("PermissionItemKt")

package de.landavel.safes.kid.permission.presentation.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import de.landavel.safes.kid.permission.R
import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * titleId is nullable because the BackgroundLocation mapping has no title, so code reading it must
 * handle null.
 */
data class PermissionItem(
    val type: PermissionType,
    @StringRes val typeId: Int,
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int?
) {
    companion object {
        /**
         * Holds the same ids that toPermissionItem returns for Accessibility, so data-class
         * equality makes Default equal to PermissionType.Accessibility.toPermissionItem().
         */
        val Default = PermissionItem(
            type = PermissionType.Accessibility,
            typeId = R.string.accessibility_service,
            iconId = R.drawable.pic_permission_accessibility_service,
            titleId = R.string.permission_accessibility_service_title
        )
    }
}

/**
 * Keeps the input order and length: an empty list gives an empty list, and a duplicated type gives
 * two equal items.
 */
internal fun List<PermissionType>.toPermissionItems(): List<PermissionItem> {
    return this.map {
        it.toPermissionItem()
    }
}

internal fun PermissionType.toPermissionItem(): PermissionItem {
    // The when is used as an expression with no else branch, so it must cover every PermissionType
    // and the compiler rejects a new type until it is mapped here.
    return when (this) {
        PermissionType.Accessibility -> PermissionItem(
            this,
            R.string.accessibility_service,
            R.drawable.pic_permission_accessibility_service,
            R.string.permission_accessibility_service_title,
        )

        PermissionType.BatteryOptimization -> PermissionItem(
            this,
            R.string.battery_optimization,
            R.drawable.pic_permission_battery_optimization,
            R.string.permission_battery_optimization_title,
        )

        PermissionType.DeviceAdmin -> PermissionItem(
            this,
            R.string.device_admin,
            R.drawable.pic_permission_device_admin,
            R.string.permission_device_admin_title,
        )

        PermissionType.DisplayOverApps -> PermissionItem(
            this,
            R.string.system_alert_window,
            R.drawable.pic_permission_overlay_over_apps,
            R.string.permission_overlay_title,
        )

        PermissionType.Location -> PermissionItem(
            this,
            R.string.location,
            R.drawable.pic_permission_location,
            R.string.permission_location_title,
        )

        // Reuses the Location label and icon but passes null as the title.
        PermissionType.BackgroundLocation -> PermissionItem(
            this,
            R.string.location,
            R.drawable.pic_permission_location,
            null,
        )

        PermissionType.Contact -> PermissionItem(
            this,
            R.string.contacts,
            R.drawable.pic_permission_contacts,
            R.string.permission_contact_title,
        )

        PermissionType.InstallUnknownApps -> PermissionItem(
            this,
            R.string.install_unknown_apps,
            R.drawable.pic_permission_install_unknown_apps,
            R.string.permission_install_unknown_apps,
        )

        PermissionType.Phone -> PermissionItem(
            this,
            R.string.phone_call,
            R.drawable.pic_permission_phone,
            R.string.permission_phone_title,
        )

        PermissionType.Sms -> PermissionItem(
            this,
            R.string.sms,
            R.drawable.pic_permission_sms,
            R.string.permission_sms_title,
        )

        PermissionType.LocationProvider -> PermissionItem(
            this,
            R.string.location_provider,
            R.drawable.pic_permission_location_provider,
            R.string.permission_location_provider_title,
        )
    }
}
