/*
 * Composable that wraps an empty body in AppColor, drawing no content itself.
 */
package de.landavel.safes.kid.chat.presentation.ui.messages.component

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.base.presentation.ui.AppColor

@Composable
fun NoMessage() {
    AppColor {
    }
}
