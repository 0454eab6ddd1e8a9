/*
 * Renders the same three-part layout as the paused-schedule variant, but with the
 * screen_time_is_up_for_today heading and the lets_take_a_break line. The layout is a gray h6
 * heading, an indented primary-colored h2 line, and a 7 dp Lottie strip from Progressbar.json that
 * loops without end. It is internal, so only this module can call it. Colors come from the
 * appColors lambda parameter of AppColor.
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
internal fun TodayScreenTimeIsUp() {
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading keeps a 16 dp horizontal inset, and the line below is measured against
            // that edge.
            Text(
                text = stringResource(id = R.string.screen_time_is_up_for_today),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = appColors.gray5,
                textAlign = TextAlign.Start,
                style = Typography.h6,
            )
            // Both paddings wrap the width fill, so with a 28 dp inset per side the text starts 12
            // dp further right than the heading and gets 8 dp of space above and below.
            Text(
                text = stringResource(id = R.string.lets_take_a_break),
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                color = appColors.primary7,
                textAlign = TextAlign.Start,
                style = Typography.h2,
            )
            // Because requiredHeight is used, the parent's constraints cannot stretch or shrink
            // the strip from 7 dp; IterateForever restarts the animation each time it ends.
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
