package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.landavel.safes.kid.parent.R
import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * deniedTitleId stays null for types with no denied-state title, as for Accessibility,
 * BatteryOptimization, DeviceAdmin and DisplayOverApps.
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
         * Merges foreground and background location into one Location row that counts as granted
         * only when both are granted; for example, true and false give false. Only the granted
         * flags of the two arguments are read.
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
