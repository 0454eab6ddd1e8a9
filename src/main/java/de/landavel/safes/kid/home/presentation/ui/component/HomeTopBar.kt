/*
 * Renders the home screen's top bar as a single 56.dp row: the child's avatar at the start, then,
 * pushed to the end, a notification icon, a settings icon and, when chatVisibility is true, a
 * message icon. Each icon switches between two drawables based on one Boolean flag and sends taps
 * to its own callback. All data and click handling come from the caller; the bar keeps no state of
 * its own beyond remembered interaction sources.
 */
package de.landavel.safes.kid.home.presentation.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseAsyncImage
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseTextPainter
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.home.R

/**
 * The bar only reads the flags and strings; every tap is reported back through the three
 * callbacks, so changes to what is shown must come from the caller.
 */
@Composable
fun HomeTopBar(
    onSettingClick: () -> Unit,
    onMessageClick: () -> Unit,
    hasNotification: Boolean,
    onNotificationClick: () -> Unit,
    hasNotGrantedPermission: Boolean,
    avatar: String?,
    childName: String,
    chatVisibility: Boolean,
    hasNewMessage: Boolean,
) {
    // The outer Row centers its children vertically, so the 46.dp avatar and the 24.dp icons line
    // up on the same middle line inside the 56.dp height.
    AppColor { appColors ->
        Row(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .requiredHeight(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Draws the first letter of the child's name in place of the avatar image
            val paint = BaseTextPainter(
                appColors.primary3,
                Size(46.0f, 46.0f),
                rememberTextMeasurer(),
                if (childName.isNotEmpty()) childName.substring(0, 1).uppercase() else ""
            )
            // The avatar may be null (then no image loads and the letter shows), and the letter
            // painter is passed for both painter arguments. With an empty childName the painter
            // draws an empty string.
            BaseAsyncImage(
                Modifier
                    .requiredSize(46.dp)
                    .clip(CircleShape)
                    .border(2.dp, appColors.gray2, CircleShape),
                avatar.orEmpty(),
                placeholder = paint,
                error = paint
            )
            // Weight 1f takes all remaining width, so the icons that follow sit against the end
            // edge, inside the 16.dp horizontal padding.
            Spacer(Modifier.weight(1f))
            // Each icon remembers its own interaction source, so its ripple state survives
            // recomposition and is not shared with the other icons; the unbounded ripple may draw
            // past the 24.dp bounds.
            BaseIcon(
                Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onNotificationClick
                    ),
                if (hasNotification) R.drawable.ic_notificaton_warning else R.drawable.ic_notificaton
            )
            // This fixed 16.dp gap separates the icons, unlike the flexible spacer before them.
            Spacer(modifier = Modifier.width(16.dp))
            BaseIcon(
                Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onSettingClick
                    ),
                if (hasNotGrantedPermission) R.drawable.ic_setting_warning else R.drawable.ic_setting
            )
            // With chatVisibility false, both the message icon and its leading spacer are skipped,
            // which leaves settings as the last item with no trailing gap.
            if(chatVisibility) {
                // The inner Row keeps the spacer and the icon together so they appear and
                // disappear as one; its Top alignment applies only inside this group.
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    Spacer(modifier = Modifier.width(16.dp))
                    BaseIcon(
                        Modifier
                            .size(24.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onMessageClick
                            ),
                        if (hasNewMessage) R.drawable.ic_home_new_messages else R.drawable.ic_home_message
                    )
                }
            }
        }
    }
}
