/*
 * Lays out a full-screen, horizontally padded column that tells the user an update is required. It
 * shows an illustration on top, then a left-aligned title and description, then a full-width
 * button at the bottom. A tap on the button goes straight to the caller's onConfirm, so the update
 * action itself lives with the caller. Text colors come from the palette that AppColor hands to
 * the lambda.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.update.R

@Composable
fun ForceUpdateInfo(onConfirm: () -> Unit) = AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives the icon all the height the texts and button leave free, which
            // pushes them to the bottom; without it the column's Top arrangement would stack
            // everything at the top.
            BaseIcon(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_force_update_info
            )

            // align(Alignment.Start) overrides the column's horizontal centering, so the title and
            // description begin at the left edge inside the 24dp padding.
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(bottom = 24.dp),
                text = stringResource(R.string.force_update_title),
                style = Typography.h4,
                color = appColors.gray10,
            )

            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(bottom = 12.dp),
                text = stringResource(R.string.force_update_desc),
                style = Typography.p2,
                color = appColors.gray8,
            )

            // The 32dp bottom padding keeps the button off the lower screen edge.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                textId = R.string.update_now,
                onClick = onConfirm
            )
        }
}
