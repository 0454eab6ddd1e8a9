/*
 * Draws an 80 by 4 dp rounded bar used as a sheet handle, tinted with the caller's color or a
 * theme gray.
 */
package de.landavel.safes.kid.base.presentation.ui.component.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

@Composable
fun SheetHandle(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // Color.Unspecified means no color was passed, so the bar falls back to gray3 from the
    // supplied Colors.
    AppColor { appColors: Colors ->
        Box(modifier
            .padding(vertical = 8.dp)
            .size(width = 80.dp, height = 4.dp)
            .background(
                color = if (color == Color.Unspecified) appColors.gray3 else color,
                shape = RoundedCornerShape(2.dp)
            )
        )
    }
}
