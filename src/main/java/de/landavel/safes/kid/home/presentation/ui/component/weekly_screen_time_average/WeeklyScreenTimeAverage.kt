/*
 * Shows a weekly screen-time section: a heading, a weekly average value, and a bar chart of
 * per-app week usage. No computation happens here. The average arrives as ready-made text, and the
 * usage list goes straight to AppWeekUsageBarChart. All colors come from the AppColor scope, so
 * the whole layout is built inside its lambda.
 */
package de.landavel.safes.kid.home.presentation.ui.component.weekly_screen_time_average

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.application.domain.model.ApplicationWeekUsage
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.home.R
import de.landavel.safes.kid.home.presentation.ui.component.AppWeekUsageBarChart

/**
 * The average is displayed exactly as given, so the caller must do any units or rounding. The data
 * is passed through untouched, so an empty list is handled only by the chart.
 */
@Composable
fun WeeklyScreenTimeAverage(average: String, data: List<ApplicationWeekUsage>) {
    // appColors is only available inside this lambda, which supplies gray5 and gray7 below.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading uses 16dp side padding, while the value and chart below are indented
            // further, to 28dp.
            Text(
                stringResource(R.string.weekly_screen_time_average),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = appColors.gray5,
                textAlign = TextAlign.Start,
                style = Typography.h4,
            )

            // The fixed 48dp row keeps the average's vertical space the same whatever its text,
            // centering it vertically at the start edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The 28dp start padding lines the value up with the chart's 28dp horizontal
                // padding.
                Text(
                    average,
                    modifier = Modifier.padding(start = 28.dp),
                    color = appColors.gray7,
                    textAlign = TextAlign.Start,
                    style = Typography.h1,
                )
            }

            // The chart's 12dp vertical padding is added to the column's 24dp bottom padding,
            // giving 36dp under the chart.
            AppWeekUsageBarChart(
                modifier = Modifier.padding(
                    horizontal = 28.dp,
                    vertical = 12.dp,
                ),
                data = data,
            )
        }
    }
}
