/*
 * Wraps a Material 3 FloatingActionButton at a fixed 52dp size, showing one drawable icon through
 * BaseIcon. The caller supplies the container color and may pick a shape. The preview draws it as
 * a circle in primary5, taken from the palette that AppColor supplies.
 */
package de.landavel.safes.kid.base.presentation.ui.component.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

/**
 * Applied with size(), so the button asks for a 52dp square whatever its icon measures.
 */
private val FabSize = 52.dp

@Composable
fun BaseFloatingActionButton(
    modifier: Modifier = Modifier,
    @DrawableRes
    iconId: Int,
    onClick: () -> Unit,
    containerColor: Color,
    shape: Shape? = FloatingActionButtonDefaults.shape,
) {
    // Passing null for shape has the same effect as omitting it: both end up with
    // FloatingActionButtonDefaults.shape.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(FabSize),
        shape = shape ?: FloatingActionButtonDefaults.shape,
        containerColor = containerColor,
    ) {
        BaseIcon(iconRes = iconId)
    }
}

@Preview
@Composable
private fun PreviewBaseFloatingActionButton() {
    AppColor {
        BaseFloatingActionButton(
            modifier = Modifier,
            iconId = R.drawable.ic_android,
            onClick = { },
            containerColor = it.primary5,
            shape = CircleShape
        )
    }
}
