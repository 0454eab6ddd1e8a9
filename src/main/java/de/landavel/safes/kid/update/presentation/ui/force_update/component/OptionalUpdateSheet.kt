/*
 * Lays out an optional-update prompt: a left-aligned heading and description above a row of two
 * equal-width buttons, all colored from the palette that AppColor hands to its content lambda. The
 * composable keeps no state of its own; each button press simply calls the matching callback from
 * the caller, which decides what updating or dismissing actually does.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import de.landavel.safes.kid.update.R

import unnamed.BaseOutlinedButton

/**
 * Nothing here hides or removes the prompt, so the caller's onDismiss and onUpdate must handle
 * closing it if that is wanted.
 */
@Composable
internal fun OptionalUpdateSheet(onUpdate: () -> Unit, onDismiss: () -> Unit) {

    AppColor { appColors ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // The Column centers its children horizontally, so align(Alignment.Start) is needed to
            // keep both texts flush left.
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 32.dp, bottom = 24.dp),
                text = stringResource(R.string.optional_update_available),
                color = appColors.gray10,
                style = Typography.h4,
            )

            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(bottom = 12.dp),
                text = stringResource(R.string.optional_update_desc),
                color = appColors.gray8,
                style = Typography.p2,
            )

            // Both buttons take weight(1f), so each gets half the row's width; the 12.dp end
            // padding on the first and 12.dp start padding on the second together leave a 24.dp
            // gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The "later" action sits on the left and routes to onDismiss.
                BaseOutlinedButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    textRes = R.string.update_later,
                    onClick = onDismiss
                )

                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding()
                        .padding(start = 12.dp),
                    textId = R.string.update_now,
                    onClick = onUpdate
                )
            }
        }
    }
}
