/*
 * Declares the app's navigation routes in three groups: full screens, dialogs and bottom sheets.
 * Each route is built from a route name plus any argument definitions from Arg. The route classes
 * are imported under aliases so that they do not clash with the nested objects Screen, Dialog and
 * BottomSheet.
 */
package de.landavel.safes.kid.base.presentation.ui

import de.landavel.safes.kid.base.presentation.AppScreen.BottomSheet as BottomSheetRoute
import de.landavel.safes.kid.base.presentation.AppScreen.Dialog as DialogRoute
import de.landavel.safes.kid.base.presentation.AppScreen.Screen as ScreenRoute

object AppScreen {

    object Screen {
        val onBoarding = ScreenRoute("on_boarding")
        val termsOfServiceScreen = ScreenRoute("terms_of_service")
        val home = ScreenRoute("home")
        val features = ScreenRoute("features")

        val notifications = ScreenRoute("notifications")

        val loading = ScreenRoute("loading")
        /**
         * Route names are the strings navigation matches on, so each must stay unique; renaming
         * one changes the route itself.
         */
        val pairingOnboarding = ScreenRoute("PairingOnboarding")
        val successfullyPaired = ScreenRoute("successfully_paired")
        val pairingByPairCode = ScreenRoute("pairing_by_pair_code")
        val pairingByQrCode = ScreenRoute("pairing_by_qr_code")
        /**
         * The permission screen carries a boolean showAllPermission argument.
         */
        val permission = ScreenRoute("permission", Arg.showAllPermission)
        val chooseAmongHomeAndPermission = ScreenRoute("choose_among_home_and_permission")

        val checkPinCode = ScreenRoute("check_pin_code")

        val parentMode = ScreenRoute("parent_mode")

        val messages = ScreenRoute("messages")

        /**
         * The chat screen and the channel members sheet both take the same channelId argument, so
         * both read the key channel_id.
         */
        val chat = ScreenRoute("chat", Arg.channelId)

        val newMessage = ScreenRoute("new_message")

        val chooseStartDestination = ScreenRoute("choose_start_destination")
    }

    object Dialog {
        /**
         * Both permission-denied dialogs take a permissionType argument, whose default is
         * "NotDefined".
         */
        val mandatoryPermissionDenied = DialogRoute("mandatory_permission_denied", Arg.permissionType)
        val optionalPermissionDenied = DialogRoute("optional_permission_denied", Arg.permissionType)
        val foregroundPermissionRational = DialogRoute("foreground_permission_rational")
        val uninstallConfirmDialog = DialogRoute("uninstall_confirm_dialog")

        val chromeBookSetup = DialogRoute("chromebook_setup")
    }

    object BottomSheet {
        val chatChannelMembersSheet = BottomSheetRoute("chat_group_members", Arg.channelId)
        val safesParentAppDownload = BottomSheetRoute("safes_parent_app_download")
        val whyPermissions = BottomSheetRoute("why_permissions")
    }
}
