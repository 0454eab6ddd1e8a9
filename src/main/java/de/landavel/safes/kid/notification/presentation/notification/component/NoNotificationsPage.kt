/*
 * Preview composable for a page that draws nothing inside the AppColor wrapper.
 */
package de.landavel.safes.kid.notification.presentation.notification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.landavel.safes.kid.base.presentation.ui.AppColor

@Composable
@Preview
fun NoNotificationsPage() = AppColor {

}
