/*
 * Renders one permission's explanation as a full-width white column: a heading read from the
 * item's typeId string and, when the item has a titleId, a body paragraph below it. Both texts
 * share 16dp side margins and take their colours from the palette that AppColor passes in.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.permission.presentation.ui.PermissionItem

@Composable
fun WhyPermissionItem(item: PermissionItem) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.white100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This heading is shown for every item, since typeId goes to stringResource with no
            // null check.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(item.typeId),
                color = appColors.gray10,
                style = Typography.h6,
                textAlign = TextAlign.Start
            )
            // When titleId is null, only the heading renders, and the column also loses the 6dp
            // top and 50dp bottom spacing, so it ends right under the heading.
            item.titleId?.let { id ->
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 6.dp, bottom = 50.dp)
                        .fillMaxWidth(),
                    text = stringResource(id),
                    color = appColors.gray10,
                    style = Typography.p3,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
