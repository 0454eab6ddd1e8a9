package de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit

import androidx.compose.runtime.Composable

import de.landavel.safes.kid.base.presentation.ui.AppColor

@Composable
internal fun TodayScreenTimeIsUp() {
    // Takes no arguments, so nothing here depends on used time.
    AppColor {
    }
}
