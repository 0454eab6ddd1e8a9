/*
 * Draws a full-width header bar for sheets. The title is centred, and an optional close button
 * sits at the start edge. The resource overload resolves its string and forwards to the text
 * overload, and the preview exercises that path without a button.
 */
package de.landavel.safes.kid.base.presentation.ui.component.sheet

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

/**
 * requiredHeight enforces exactly this height even when the parent's constraints are smaller or
 * larger.
 */
private val AppBarHeight: Dp = 56.dp

@Composable
fun BaseSheetTopBar(
    title: String,
    backgroundColor: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null,
) {
    AppColor { appColors ->
        Box(
            modifier =
                Modifier
                    .requiredHeight(AppBarHeight)
                    .fillMaxWidth()
                    .background(
                        // An unspecified background falls back to the theme's white
                        if (backgroundColor == Color.Unspecified) appColors.white100 else backgroundColor,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // With a null onBack no button is composed. The Box centres the title on its own, so
            // the title stays centred either way.
            if (onBack != null) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    // The button shows a close cross and invokes onBack when tapped.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }

            // The title colour is fixed to gray10 and does not follow backgroundColor.
            Text(
                text = title,
                color = appColors.gray10,
                style = Typography.h4,
            )
        }
    }
}

/**
 * stringResource reads the string during composition, so this overload must be called from
 * composable code.
 */
@Composable
fun BaseSheetTopBar(
    @StringRes titleRes: Int,
    backgroundColor: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null,
) {
    BaseSheetTopBar(
        title = stringResource(titleRes),
        backgroundColor = backgroundColor,
        onBack = onBack,
    )
}

/**
 * No onBack is given, so the preview shows only the title on the fallback white background.
 */
@Preview
@Composable
private fun PreviewBaseSheetTopBar() {
    BaseSheetTopBar(
        titleRes = R.string.average,
    )
}
