/*
 * Draws an outlined, rounded, transparent-background button whose colors come from the palette
 * that AppColor passes to its lambda. Three overloads funnel into one: the string-resource version
 * resolves its text and calls the String version. That version wraps the text in an h5 Text and
 * calls the content-slot version, which alone builds the OutlinedButton.
 */
package de.landavel.safes.kid.base.presentation.ui.component.button

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

/**
 * Applied through defaultMinSize, so these minimums only take effect where the caller's modifier
 * leaves the size unconstrained.
 */
private val MinHeight = 64.dp

private val MinWidth = 100.dp

private val BorderRadius = 24.dp

private val StrokeWidth = 2.dp

@Composable
fun BaseOutlinedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    AppColor { appColors ->

        val borderColor = if (enabled) appColors.secondary7 else appColors.primary2
        // Background stays transparent whether enabled or not, so only the border and content
        // colors change when the button is disabled.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = appColors.secondary7,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = appColors.primary7,
        )

        OutlinedButton(
            modifier = modifier
                .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight),
            border = BorderStroke(StrokeWidth, borderColor),
            shape = RoundedCornerShape(BorderRadius),
            enabled = enabled,
            colors = colors,
            onClick = onClick,
            content = content
        )
    }
}

@Composable
fun BaseOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = BaseOutlinedButton(
    modifier, enabled, onClick
) { Text(style = Typography.h5, text = text) }

@Composable
fun BaseOutlinedButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = BaseOutlinedButton(
    modifier, stringResource(textId), enabled, onClick
)
