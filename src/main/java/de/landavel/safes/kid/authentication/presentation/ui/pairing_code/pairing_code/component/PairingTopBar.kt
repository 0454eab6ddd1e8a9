/*
 * Draws a fixed-height top bar with a back button pinned to the start edge and the title centered
 * in it. Colors come from the AppColor scope, which hands its palette to the content lambda. The
 * caller supplies the title text and the action that runs when the back button is tapped.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

/**
 * Used with requiredHeight below, so the bar keeps this height even when the parent's constraints
 * would allow a different one.
 */
private val AppBarHeight: Dp = 56.dp

@Composable
fun PairingTopBar(
    title: String,
    onBack: () -> Unit,
) {
    AppColor { appColors ->
        Box(
            modifier = Modifier.requiredHeight(AppBarHeight)
                .fillMaxWidth()
                .background(appColors.white100),
            contentAlignment = Alignment.Center
        ) {
            // The button overrides the box's centered alignment with CenterStart. Box stacks its
            // children, so the title is centered on the full bar width, not on the space beside
            // the button.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart),
                content = {
                    BaseIcon(
                        iconRes = R.drawable.ic_back
                    )
                }
            )
            Text(
                text = title,
                color = appColors.gray10,
                style = Typography.h4
            )
        }
    }
}
