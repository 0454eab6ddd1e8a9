/*
 * Draws a top bar for the permissions-explanation screen: a row with a back icon button and a
 * title, then an empty 60dp band, all on the palette's primary1 color. The composable holds no
 * state, and back handling is left to the caller through onBack.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.parent.R

@Composable
fun WhyPermissionsTopBar(onBack: () -> Unit) {
    // Colors come from the appColors value that AppColor passes into this lambda, so the
    // backgrounds and title color follow whatever palette it supplies.
    AppColor { appColors ->
        Column(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth()
                .background(appColors.primary1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Vertical padding is zero, so the row's height comes from its tallest child, usually
            // the IconButton.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
                    .background(appColors.primary1)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
            ) {
                // Taps go straight to onBack; this bar does not navigate by itself.
                IconButton(
                    onClick = onBack,
                    content = {
                        Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "Back to previous screen")
                    }
                )

                // weight(1f) gives the title all the row width left after the back button.
                Text(
                    text = stringResource(R.string.why_permissions),
                    color = appColors.gray10,
                    modifier = Modifier.weight(1f),
                    style = Typography.h4,
                )
            }

            // This empty band has the same background as the row, so the bar looks like one block
            // that reaches 60dp below the title row.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(60.dp)
                    .background(appColors.primary1),
            )
        }
    }
}
