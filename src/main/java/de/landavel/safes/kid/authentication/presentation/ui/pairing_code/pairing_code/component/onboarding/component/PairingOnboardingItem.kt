/*
 * Draws one numbered onboarding step: a square illustration above a row that pairs a round step
 * badge with a localized description. AppColor hands its palette to the content lambda, and both
 * texts take their colors from it. The caller chooses the drawable, the string resource and the
 * step label, and the function keeps no state of its own.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage

@Composable
fun PairingOnboardingItem(
    modifier: Modifier = Modifier,
    @DrawableRes imageId: Int,
    @StringRes descId: Int,
    step: String,
) {
    AppColor { colors ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image fills the width less 50dp on each side, and aspectRatio(1f) then sets its
            // height to match. On a 360dp-wide column that gives a 260dp by 260dp square.
            BaseImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    .aspectRatio(1f),
                imageRes = imageId,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 40.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is a fixed 22dp circle with the text clipped to it, so step should be
                // a short label such as a single digit. Longer text will not fit inside the
                // circle.
                Text(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            shape = CircleShape,
                            color = colors.primary7
                        )
                        .wrapContentSize()
                        .size(22.dp),
                    text = step,
                    textAlign = TextAlign.Center,
                    color = colors.white100,
                    style = Typography.h6
                )

                // This fixed 8dp gap keeps the badge apart from the description text.
                Spacer(modifier = Modifier.width(8.dp))

                // weight(1f) gives the description all the width left after the badge and the
                // spacer. Long text therefore wraps onto more lines instead of pushing the badge
                // out of the row.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = stringResource(id = descId),
                    color = colors.primary7,
                    style = Typography.h6
                )
            }
        }
    }
}
