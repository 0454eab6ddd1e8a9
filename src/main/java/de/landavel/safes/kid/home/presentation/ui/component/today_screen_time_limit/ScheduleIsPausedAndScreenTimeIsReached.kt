/*
 * Draws a full-width, top-aligned column: a heading from
 * schedule_is_paused_and_screen_time_is_Reached, a larger take_a_break line, then a Lottie
 * animation that loops, loaded from the Progressbar.json asset. Colors come from the appColors
 * value that AppColor passes to its content lambda, and text styles come from the shared
 * Typography.
 */
package de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.home.R

@Composable
fun ScheduleIsPausedAndScreenTimeIsReached() {
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 16 dp side inset sets the left edge that the next line is indented from.
            Text(
                text = stringResource(id = R.string.schedule_is_paused_and_screen_time_is_Reached),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = appColors.gray5,
                textAlign = TextAlign.Start,
                style = Typography.h6,
            )
            // Padding comes before fillMaxWidth, so the text sits 28 dp in from each side and 8 dp
            // from its neighbours above and below, which places it 12 dp right of the heading.
            Text(
                text = stringResource(id = R.string.take_a_break),
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                color = appColors.primary7,
                textAlign = TextAlign.Start,
                style = Typography.h2,
            )
            // The remembered composition value is null until the asset is parsed, and nothing is
            // drawn until then; requiredHeight holds the strip at exactly 7 dp whatever the parent
            // allows.
            LottieAnimation(
                composition = rememberLottieComposition(LottieCompositionSpec.Asset("Progressbar.json")).value,
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(7.dp),
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}
