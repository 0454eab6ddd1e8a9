/*
 * Provides a rounded Material 3 button in three overloads that feed into one. The resource-id
 * overload resolves its string and calls the text overload. The text overload wraps the text in an
 * h5-styled Text and calls the slot overload. Only the slot overload builds the Button, taking its
 * colors from the palette that AppColor passes to its lambda, so any change to color, shape or
 * size belongs there.
 */
package de.landavel.safes.kid.base.presentation.ui.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

/**
 * These are floors given to defaultMinSize, so they apply only where the incoming constraints
 * leave that dimension unconstrained; content can still make the button larger.
 */
private val MinHeight = 64.dp
private val MinWidth = 100.dp
private val BorderRadius = 24.dp

@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    AppColor {
        // When enabled is false, the button ignores clicks and switches to a primary3 container
        // with primary1 content instead of primary7 with white100.
        Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(
                minWidth = MinWidth,
                minHeight = MinHeight,
            ),
            enabled = enabled,
            shape = RoundedCornerShape(BorderRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = it.primary7,
                contentColor = it.white100,
                disabledContainerColor = it.primary3,
                disabledContentColor = it.primary1
            ),
            content = content
        )
    }
}

@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    ) {
        // The Text lands in the slot overload's RowScope, so it takes the button's content color
        // unless Typography.h5 sets a color of its own.
        Text(
            text = text,
            style = Typography.h5
        )
    }
}

@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    textId: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // stringResource runs during composition, so textId must be a valid string resource id or the
    // lookup throws.
    BaseButton(
        modifier = modifier,
        text = stringResource(textId),
        enabled = enabled,
        onClick = onClick
    )
}

@Preview
@Composable
private fun PreviewBaseButton() {
    BaseButton(
        onClick = {},
        content = {
            Text(text = "button")
        }
    )
}
