/*
 * Renders today's extra screen time state inside the palette from AppColor: a title, a fixed
 * message, a horizontal usage bar and a footer row with a "remaining" label next to the duration.
 * One accent color is derived from usedTime and shared by the bar and the label. The title,
 * message and duration use fixed palette colors instead. The model supplies usedRatio and duration
 * ready to show, so this code does no time formatting itself.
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
import kotlin.ranges.coerceAtLeast

/**
 * Threshold compared directly against usedTime in the same units; 10,800 is 3 × 3,600.
 */
private const val ThreeHoursInSeconds = 10_800

@Composable
fun ExtraScreenTimeLimit(todayScreenTime: CurrentSmartScreenRestrictionType.ExtraScreenTime) {
    AppColor { appColors ->

        val usedTime = todayScreenTime.usedTime
        // Usage beyond three hours switches the accent to the secondary color
        val color = remember(usedTime) {
            // Subtracting and then clamping at zero makes this test the same as usedTime > 10,800.
            // For example, 11,000 leaves 200 and picks secondary7, while exactly 10,800 leaves 0
            // and keeps primary7. The result is recomputed only when usedTime changes.
            if (todayScreenTime.usedTime.minus(ThreeHoursInSeconds).coerceAtLeast(0) > 0) {
                appColors.secondary7
            } else {
                appColors.primary7
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.screen_time_extra_added_state_title),
                style = Typography.h6,
                color = appColors.gray5,
                textAlign = TextAlign.Start
            )


        }

        // Unlike the bar and the label, the message always uses primary7, whatever the accent.
        Text(
            text = stringResource(
                id = R.string.screen_time_extra_added_state_message,
            ),
            modifier = Modifier
                .padding(
                    horizontal = 28.dp
                )
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            style = Typography.h2,
            color = appColors.primary7,
            textAlign = TextAlign.Start
        )

        // The fill level is usedRatio passed through unchanged, and its color follows the
        // three-hour accent.
        BaseHorizontalUsageChart(
            modifier = Modifier.padding(
                horizontal = 28.dp
            ),
            value = todayScreenTime.usedRatio,
            color = color
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .padding(top = 2.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label take all the free width, so the duration text sits at the
            // row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.remaining),
                style = Typography.p3,
                color = color,
                textAlign = TextAlign.Start
            )
            // The duration string is shown as given by the model, with no formatting here.
            Text(
                modifier = Modifier.wrapContentSize(),
                text = todayScreenTime.duration,
                style = Typography.p3,
                color = appColors.gray7,
                textAlign = TextAlign.End
            )
        }
    }
}
