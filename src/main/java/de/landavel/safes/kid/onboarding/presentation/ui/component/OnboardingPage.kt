/*
 * Renders one onboarding page: a square image above a centred title, both taken from resource ids,
 * with the text colour taken from the app colour scope. The column fills its space and starts 70
 * dp below the top. The image is inset 50 dp on each side and the text 30 dp.
 */
package de.landavel.safes.kid.onboarding.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage

@Composable
fun OnboardingPage(
    modifier: Modifier = Modifier,
    @DrawableRes imageId: Int,
    @StringRes titleId: Int,
) {
    AppColor { appColors ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 70.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // aspectRatio(1f) comes after the horizontal padding, so the height equals the
            // remaining width. For example, a 360 dp wide page gives a 260 dp square.
            BaseImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    .aspectRatio(1f),
                imageRes = imageId
            )
            // fillMaxWidth together with TextAlign.Center is what centres the lines. The column
            // aligns children to the start, and the align modifier overrides that for this child
            // only.
            Text(
                text = stringResource(id = titleId),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = 12.dp, bottom = 24.dp)
                    .padding(horizontal = 30.dp),
                color = appColors.gray10,
                textAlign = TextAlign.Center,
                style = Typography.h4
            )
        }
    }
}
