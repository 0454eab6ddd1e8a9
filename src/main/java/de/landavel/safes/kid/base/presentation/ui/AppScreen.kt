package de.landavel.safes.kid.base.presentation.ui

import de.landavel.safes.kid.base.presentation.AppScreen.BottomSheet as BottomSheetRoute
import de.landavel.safes.kid.base.presentation.AppScreen.Dialog as DialogRoute
import de.landavel.safes.kid.base.presentation.AppScreen.Screen as ScreenRoute

/**
 * Route definitions grouped by presentation: full screens, dialogs and bottom sheets.
 */
object AppScreen {

    object Screen {
        val OnBoarding = ScreenRoute("on_boarding")
        val TermsOfServiceScreen = ScreenRoute("terms_of_service")
        val Home = ScreenRoute("home")
        val Features = ScreenRoute("features")

        val Notifications = ScreenRoute("notifications")

        val Loading = ScreenRoute("loading")
        val PairingOnboarding = ScreenRoute("PairingOnboarding")
        val SuccessfullyPaired = ScreenRoute("successfully_paired")
        val PairingByPairCode = ScreenRoute("pairing_by_pair_code")
        val PairingByQrCode = ScreenRoute("pairing_by_qr_code")
        /**
         * Permission carries the show_all_permission argument, which falls back to false.
         */
        val Permission = ScreenRoute("permission", Arg.ShowAllPermission)
        val ChooseAmongHomeAndPermission = ScreenRoute("choose_among_home_and_permission")

        val CheckPinCode = ScreenRoute("check_pin_code")

        val ParentMode = ScreenRoute("parent_mode")

        val Messages = ScreenRoute("messages")

        /**
         * Chat and the members sheet both take channel_id to identify the channel.
         */
        val Chat = ScreenRoute("chat", Arg.ChannelId)

        val NewMessage = ScreenRoute("new_message")

        val ChooseStartDestination = ScreenRoute("choose_start_destination")
    }

    object Dialog {
        /**
         * Both permission-denied dialogs take permission_type, falling back to "NotDefined".
         */
        val MandatoryPermissionDenied = DialogRoute("mandatory_permission_denied", Arg.PermissionType)
        val OptionalPermissionDenied = DialogRoute("optional_permission_denied", Arg.PermissionType)
        val ForegroundPermissionRational = DialogRoute("foreground_permission_rational")
        val UninstallConfirmDialog = DialogRoute("uninstall_confirm_dialog")

        val ChromeBookSetup = DialogRoute("chromebook_setup")
    }

    object BottomSheet {
        val ChatChannelMembersSheet = BottomSheetRoute("chat_group_members", Arg.ChannelId)
        val SafesParentAppDownload = BottomSheetRoute("safes_parent_app_download")
        val WhyPermissions = BottomSheetRoute("why_permissions")
    }
}
