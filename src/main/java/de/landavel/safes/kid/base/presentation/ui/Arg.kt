/*
 * Defines the navigation arguments that AppScreen routes attach, each with a key, a NavType and a
 * default value.
 */
package de.landavel.safes.kid.base.presentation.ui

import androidx.navigation.NavType
import de.landavel.safes.kid.base.presentation.Arg as NavArg

object Arg {
    /**
     * Every string argument here has the same default, "NotDefined".
     */
    val permissionType = NavArg<String>("permission_type", NavType.StringType, "NotDefined")
    /**
     * Boolean argument whose default is false.
     */
    val showAllPermission = NavArg<Boolean>("show_all_permission", NavType.BoolType, false)
    val channelId = NavArg<String>("channel_id", NavType.StringType, "NotDefined")
    val name = NavArg<String>("name", NavType.StringType, "NotDefined")
    val avatar = NavArg<String>("avatar", NavType.StringType, "NotDefined")
}
