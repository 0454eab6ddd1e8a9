package de.landavel.safes.kid.base.presentation.ui

import androidx.navigation.NavType
import de.landavel.safes.kid.base.presentation.Arg as NavArg

/**
 * Each argument gives a key, a NavType and a fallback value; string arguments use "NotDefined".
 */
object Arg {
    val PermissionType = NavArg<String>("permission_type", NavType.StringType, "NotDefined")
    val ShowAllPermission = NavArg<Boolean>("show_all_permission", NavType.BoolType, false)
    val ChannelId = NavArg<String>("channel_id", NavType.StringType, "NotDefined")
    val Name = NavArg<String>("name", NavType.StringType, "NotDefined")
    val Avatar = NavArg<String>("avatar", NavType.StringType, "NotDefined")
}
