/*
 * Shows today's screen-time progress for one ScreenTimeRule: a heading, a row reading used time
 * "from" the limit duration, a horizontal usage bar, and "used"/"limit" captions under the bar.
 * One accent color is chosen per rule value. The used-time text, the bar and the "used" caption
 * all share it, so they change color together once usage passes three hours. All of this is
 * emitted inside AppColor's content lambda, which supplies the palette.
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
 * Threshold in seconds (3 × 3600 = 10800). It is compared directly with usedTime, so usedTime is
 * read as seconds.
 */
private const val ThreeHoursInSeconds = 10800

@Composable
fun TodayScreenTimeLimit(todayScreenTime: CurrentSmartScreenRestrictionType.ScreenTimeRule) {
    AppColor { appColors ->

        val color = remember(todayScreenTime) {
            // The coerce-then-compare works out to usedTime > 10800, so the switch happens
            // strictly after three hours. For example, 10800 gives 0 and keeps primary7, while
            // 10801 gives 1 and switches to secondary7.
            val isMore3Hours = (todayScreenTime.usedTime - ThreeHoursInSeconds).coerceAtLeast(0) > 0
            val color = if (isMore3Hours) {
                appColors.secondary7
            } else {
                appColors.primary7
            }

            // Because remember is keyed on todayScreenTime, the color is recomputed only when a
            // different rule value arrives, not on every recomposition.
            color
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.today_screen_time_limit),
                style = Typography.h6,
                color = appColors.gray5,
                textAlign = TextAlign.Start
            )
        }

        // SpaceBetween pushes the used time to the start, the "from" label to the middle and the
        // limit to the end. Both times are shown exactly as the model formats them.
        Row(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = todayScreenTime.formattedUsedTime,
                style = Typography.h2,
                color = color,
                textAlign = TextAlign.Start
            )

            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(id = R.string.from),
                style = Typography.h7,
                color = appColors.gray4,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier.wrapContentSize(),
                text = todayScreenTime.duration,
                style = Typography.h2,
                color = appColors.gray7,
                textAlign = TextAlign.End
            )
        }

        // The bar's fill comes from usedRatio as supplied, not from usedTime. Only its color
        // depends on the three-hour check above.
        BaseHorizontalUsageChart(
            modifier = Modifier.padding(horizontal = 28.dp),
            value = todayScreenTime.usedRatio,
            color = color
        )

        // The captions sit under the bar's two ends. "used" takes the accent color, and "limit"
        // takes gray7, matching the duration text above it.
        Row(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .padding(top = 2.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(id = R.string.used),
                style = Typography.p3,
                color = color,
                textAlign = TextAlign.Start
            )

            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(id = R.string.limit),
                style = Typography.p3,
                color = appColors.gray7,
                textAlign = TextAlign.End
            )
        }
    }
}
