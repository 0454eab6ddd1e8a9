/*
 * Shows a running schedule for the current day: a label, the schedule's name, a horizontal bar
 * filled by tillEndRatio, and a row pairing an "ends in" caption with the endsIn text. All data
 * comes from one RunningSchedule value, and all colors come from the palette that AppColor passes
 * into its lambda.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.chart.BaseHorizontalUsageChart
import de.landavel.safes.kid.home.R
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import androidx.compose.ui.text.style.TextAlign

/**
 * Stateless: every value displayed is read from the single argument, so callers change the output
 * only by passing a new RunningSchedule.
 */
@Composable
fun ScheduleIsRunning(
    todayScreenTime: CurrentSmartScreenRestrictionType.RunningSchedule,
) {
    // Only the label sits inside the Column; the title, chart and row are emitted directly in
    // AppColor's content lambda, so their placement follows whatever layout AppColor provides.
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Label
            Text(
                text = stringResource(id = R.string.home_schedule_is_running_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                color = appColors.gray5,
                textAlign = TextAlign.Start,
                style = Typography.h6,
            )
        }
        // Title
        Text(
            text = todayScreenTime.scheduleName,
            modifier =
                Modifier
                    .padding(horizontal = 28.dp)
                    .padding(vertical = 8.dp),
            color = appColors.primary7,
            textAlign = TextAlign.Start,
            style = Typography.h2,
        )
        // tillEndRatio is passed to the chart unchanged, with no clamping here; the 28.dp
        // horizontal padding matches the title and the row below so all three line up.
        BaseHorizontalUsageChart(
            modifier = Modifier.padding(horizontal = 28.dp),
            value = todayScreenTime.tillEndRatio,
            color = appColors.secondary7,
        )
        // fillMaxWidth lets SpaceBetween push the caption to the start edge and the remaining-time
        // text to the end edge.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 28.dp)
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // wrapContentSize keeps each text at its own width, leaving the free space between the
            // two texts.
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.ends_in),
                color = appColors.secondary7,
                textAlign = TextAlign.Start,
                style = Typography.p3,
            )
            // endsIn is displayed as given, so any time formatting must already be in the string.
            Text(
                modifier = Modifier.wrapContentSize(),
                text = todayScreenTime.endsIn,
                color = appColors.gray7,
                textAlign = TextAlign.End,
                style = Typography.p3,
            )
        }
    }
}
