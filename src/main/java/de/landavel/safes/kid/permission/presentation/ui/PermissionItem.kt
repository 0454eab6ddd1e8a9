package de.landavel.safes.kid.permission.presentation.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import de.landavel.safes.kid.permission.R
import de.landavel.safes.kid.permission.domain.model.PermissionType

/**
 * titleId is nullable because BackgroundLocation items carry no title.
 */
data class PermissionItem(
    val type: PermissionType,
    @StringRes val typeId: Int,
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int?
) {
    companion object {
        /**
         * Matches the Accessibility mapping in toPermissionItem, so keep the two in step.
         */
        val Default = PermissionItem(
            type = PermissionType.Accessibility,
            typeId = R.string.accessibility_service,
            iconId = R.drawable.pic_permission_accessibility_service,
            titleId = R.string.permission_accessibility_service_title
        )
    }
}
