/*
 * Renders the card shown while today's screen-time schedule is paused. It shows a title, then a
 * row with the used time, a "from" label and the duration, then a horizontal usage chart filled by
 * usedRatio, then "used" and "limit" labels. One color is derived from usedTime and shared by the
 * used-time text, the chart and the "used" label, so all three switch together. The palette comes
 * from the appColors value that AppColor passes to its lambda.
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
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import de.landavel.safes.kid.home.R

import kotlin.ranges.coerceAtLeast

/**
 * 3 * 60 * 60 = 10800. Because usedTime is compared with this value directly, usedTime is read as
 * seconds.
 */
private const val ThreeHoursInSeconds = 3 * 60 * 60

/**
 * Takes only the PausedSchedule variant, so every field read below is one that the paused case
 * carries.
 */
@Composable
fun ScheduleIsPaused(todayScreenTime: CurrentSmartScreenRestrictionType.PausedSchedule) {
    AppColor { appColors ->
        val usedTime = todayScreenTime.usedTime

        // Usage beyond three hours switches to the secondary color
        val color = remember(usedTime) {
            // Negative while under three hours. For example, usedTime 9000 gives -1800, and
            // usedTime 11000 gives 200.
            val exceedsThreeHoursBy = usedTime - ThreeHoursInSeconds
            // This is true only when usedTime is strictly above 10800. Exactly 10800 clamps to 0
            // and stays primary7, and 11000 gives 200 and picks secondary7.
            if (exceedsThreeHoursBy.coerceAtLeast(0) > 0) {
                appColors.secondary7
            } else {
                appColors.primary7
            }
        }

        // Children stack from the top-left across the full width. The title is inset 16dp, while
        // the rows and the chart are inset 28dp so that their edges line up.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.home_schedule_is_paused_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = appColors.gray5,
                textAlign = TextAlign.Start,
                style = Typography.h6
            )
            // SpaceBetween with three children puts the used time at the start, "from" in the
            // middle and the duration at the end.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
            ) {
                // Uses the threshold color, so the number turns secondary once usage passes three
                // hours.
                Text(
                    text = todayScreenTime.formattedUsedTime,
                    modifier = Modifier.wrapContentSize(),
                    color = color,
                    textAlign = TextAlign.Start,
                    style = Typography.h2
                )



                Text(
                    text = stringResource(R.string.from),
                    modifier = Modifier.wrapContentSize(),
                    color = appColors.gray4,
                    textAlign = TextAlign.Center,
                    style = Typography.h7
                )



                // Stays gray7 regardless of usage, like the "limit" label below it.
                Text(
                    text = todayScreenTime.duration,
                    modifier = Modifier.wrapContentSize(),
                    color = appColors.gray7,
                    textAlign = TextAlign.End,
                    style = Typography.h2
                )
            }

            // Uses the same 28dp inset as the rows so that the bar spans the same width as the
            // labels above and below it.
            BaseHorizontalUsageChart(
                modifier = Modifier.padding(horizontal = 28.dp),
                value = todayScreenTime.usedRatio,
                color = color
            )
            // The 2dp top padding keeps these labels close under the bar's two ends.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(top = 2.dp)
                    .fillMaxWidth()
            ) {
                // Shares the chart's color, so it matches the filled part of the bar.
                Text(
                    text = stringResource(R.string.used),
                    modifier = Modifier.wrapContentSize(),
                    color = color,
                    textAlign = TextAlign.Start,
                    style = Typography.p3
                )



                // Sits under the bar's end and reuses the duration's gray7.
                Text(
                    text = stringResource(R.string.limit),
                    modifier = Modifier.wrapContentSize(),
                    color = appColors.gray7,
                    textAlign = TextAlign.End,
                    style = Typography.p3
                )
            }
        }
    }
}
