/*
 * Draws a fixed-height top bar for the PIN code screen, with a back icon at the start edge that
 * calls onBack when tapped and the pin_code title centred. Colours come from the palette that
 * AppColor passes to the content lambda.
 */
package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

/**
 * Applied through requiredHeight, so the bar stays 56dp even when the parent offers other height
 * constraints.
 */
private val AppBarHeight = 56.dp

@Composable
internal fun CheckPinCodeTopBar(onBack: () -> Unit) = AppColor { appColors ->
    Box(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
            )
            .fillMaxWidth()
            .requiredHeight(AppBarHeight),
        contentAlignment = Alignment.TopStart,
    ) {

        // Remembered so that one interaction source is kept across recompositions instead of a new
        // one being made each time.
        val source = remember {
            MutableInteractionSource()
        }
        // The icon and title share one Box, so the title is centred on the whole bar, not the
        // space beside the icon; the unbounded ripple may spread past the 24dp icon.
        BaseIcon(
            modifier = Modifier
                .size(
                    24.dp,
                )
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = source,
                    indication = ripple(bounded = false),
                    onClick = onBack,
                ),
            iconRes = R.drawable.ic_back,
        )
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.pin_code),
            style = Typography.h4,
            color = appColors.gray10,
        )
    }
}
