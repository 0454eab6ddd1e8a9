/*
 * Renders today's screen-time usage as a title, the formatted used time, a horizontal usage bar
 * and a row pairing a "used" label with the duration. One highlight color is chosen by comparing
 * usedTime against a fixed threshold. The number, the bar and the label all share that color, so
 * they switch together. Colors come from the AppColor scope, and text comes from string resources
 * and the ScreenTimeUsage fields.
 */
package de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.chart.BaseHorizontalUsageChart
import de.landavel.safes.kid.home.R
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType

/**
 * Threshold of 10800 (180 × 60) that usedTime is compared against.
 */
private const val ThreeHoursInSeconds = 180 * 60

@Composable
fun TodayScreenTimeUsage(todayScreenTime: CurrentSmartScreenRestrictionType.ScreenTimeUsage) {
    AppColor { appColors ->
        val usedTime = todayScreenTime.usedTime
        // Keyed on usedTime, so the color is only recomputed when the used time changes.
        val color = remember(usedTime) {
            // Coercing to zero and then testing > 0 amounts to usedTime > 10800: 10800 gives 0 and
            // keeps primary7, while 10801 gives 1 and switches to secondary7.
            if ((todayScreenTime.usedTime - ThreeHoursInSeconds).coerceAtLeast(0) > 0) {
                appColors.secondary7
            } else {
                appColors.primary7
            }
        }

        // Only the title is inside this Column; the value, chart and row below are emitted as its
        // siblings.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.today_screen_usage),
                textAlign = TextAlign.Start,
                style = Typography.h6,
                color = appColors.gray5
            )
        }

        // The 28dp inset, larger than the title's 16dp, indents the figures under the heading.
        Text(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            text = todayScreenTime.formattedUsedTime,
            textAlign = TextAlign.Start,
            style = Typography.h2,
            color = color
        )

        // usedRatio sets how far the bar is filled, drawn in the same threshold color as the
        // number above.
        BaseHorizontalUsageChart(
            modifier = Modifier
                .padding(horizontal = 28.dp),
            value = todayScreenTime.usedRatio, color = color
        )

        // SpaceBetween pins the "used" label to the start and the duration to the end of the full
        // width.
        Row(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .padding(top = 2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.used),
                textAlign = TextAlign.Start,
                style = Typography.p3,
                color = color
            )

            // gray7 keeps the duration neutral whichever side of the threshold usedTime falls.
            Text(
                modifier = Modifier.wrapContentSize(),
                text = todayScreenTime.duration,
                textAlign = TextAlign.End,
                style = Typography.p3,
                color = appColors.gray7
            )
        }
    }
}
