/*
 * Shows the card for when today's screen-time rule has been reached: a heading, a message, a solid
 * bar and a row pairing a "used" label with the rule's duration. Colors come from the palette that
 * AppColor passes into its content lambda as it. Apart from string resources, the only input read
 * is todayScreenTime.duration, which is shown as it is.
 */
package de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.home.R
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType

@Composable
internal fun TodayScreenTimeIsReached(todayScreenTime: CurrentSmartScreenRestrictionType.ReachedScreenTimeRule) {
    AppColor {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading is inset 16dp while everything below uses 28dp, so the heading starts
            // further left than the message and bar.
            Text(
                text = stringResource(id = R.string.time_for_screen_break),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = it.gray6,
                textAlign = TextAlign.Start,
                style = Typography.h6,
            )
            // The 20dp bottom padding is the only gap between the message and the bar.
            Text(
                text = stringResource(id = R.string.reached_your_screen_time),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
                    .padding(top = 12.dp, bottom = 20.dp),
                color = it.gray9,
                textAlign = TextAlign.Start,
                style = Typography.h4,
            )

            // Padding comes before fillMaxWidth and background, so the bar is the full width minus
            // 56dp. requiredHeight keeps it at 7dp even under tighter parent constraints. The 24dp
            // corner radius is more than half of 7dp, so both ends render fully rounded. No
            // fraction is computed, so the fill always spans the whole bar.
            Box(
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .fillMaxWidth()
                    .requiredHeight(7.dp)
                    .background(color = it.secondary7, shape = RoundedCornerShape(24.dp)),
            )

            // The row has the same 28dp inset as the bar, and SpaceBetween pins the label to the
            // bar's left end and the duration to its right end.
            Row(
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label uses the same secondary7 color as the bar.
                Text(
                    text = stringResource(id = R.string.used),
                    modifier = Modifier.wrapContentSize(),
                    color = it.secondary7,
                    textAlign = TextAlign.Start,
                    style = Typography.p3,
                )
                // wrapContentSize lets this text keep its natural width, so SpaceBetween has free
                // space to push it to the right end.
                Text(
                    text = todayScreenTime.duration,
                    modifier = Modifier
                        .wrapContentSize(),
                    color = it.gray7,
                    textAlign = TextAlign.End,
                    style = Typography.p3,
                )
            }
        }
    }
}
