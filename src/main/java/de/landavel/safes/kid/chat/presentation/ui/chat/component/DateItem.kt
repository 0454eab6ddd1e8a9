/*
 * Renders a date string as a chip: light-gray rounded box with 8dp corners, the text in the
 * palette's black with the p4 style, and 8dp padding inside the gray because background is applied
 * before padding.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

@Composable
fun DateItem(
    date: String
) {
    // AppColor hands its palette to the lambda; only the text color comes from it, while the
    // background stays fixed at Color.LightGray.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .background(Color.LightGray, RoundedCornerShape(8.dp))
                .padding(8.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The date is shown exactly as passed, without any parsing or formatting.
            Text(
                text = date,
                color = appColors.black,
                textAlign = TextAlign.Start,
                style = Typography.p4
            )
        }
    }
}
