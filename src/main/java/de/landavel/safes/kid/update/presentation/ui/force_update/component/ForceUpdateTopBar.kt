/*
 * Draws a fixed-height title bar whose text, looked up from the given string resource, sits
 * centered in a full-width, horizontally padded box. The caller's modifier is applied before the
 * bar's own sizing and padding.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

/**
 * Height of every ForceUpdateTopBar, enforced through requiredHeight.
 */
private val AppBarHeight = 56.dp

/**
 * titleId must be a valid string resource id; requiredHeight keeps the bar 56dp tall even when the
 * parent's constraints ask for another height.
 */
@Composable
fun ForceUpdateTopBar(modifier: Modifier = Modifier, @StringRes titleId: Int) = AppColor { appColors ->
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .requiredHeight(AppBarHeight)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = titleId),
            style = Typography.h4,
            color = appColors.gray10,
        )
    }
}
