/*
 * Draws a success screen (a square image, a title, a description and a continue button) inside a
 * ConstraintLayout whose scope the caller passes in. The button is pinned to the parent's bottom.
 * The column runs from the parent's top to the button's top, so its contents stay in the space
 * above the button. invoke must be called from within that ConstraintLayout's content, because
 * createRefs and constrainAs only work in its scope.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm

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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

/**
 * Lays out the paired-success content inside a caller-supplied ConstraintLayoutScope.
 */
internal class SuccessfullyPairedContentLayout(
    private val scope: ConstraintLayoutScope,
    private val onContinueClick: () -> Unit,
    private val appColors: Colors,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Both refs come from the same scope. The column's bottom link points at the button's
            // ref, so the two must be created together.
            val (content, button) = createRefs()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 76.dp)
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        // The height comes from the two links, parent top to button top, instead
                        // of from fillMaxSize. Content therefore ends where the button starts.
                        height = Dimension.fillToConstraints
                        bottom.linkTo(button.top)
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // aspectRatio comes after the 50 dp side padding, so the square's side is the
                // width minus 100 dp. For example, a 360 dp width gives a 260 dp square.
                BaseImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 50.dp)
                        .aspectRatio(1f),
                    imageRes = R.drawable.pic_successfully_paired,
                )

                // The chained paddings add up to 10 dp above, 16 dp below and 16 dp on each side.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.successfully_paired_title),
                    color = appColors.primary7,
                    style = Typography.h3,
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.successfully_paired_desc),
                    color = appColors.gray6,
                    style = Typography.p3,
                    textAlign = TextAlign.Center,
                )
            }

            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(button) {
                        // Only the bottom is linked, and fillMaxWidth sets the width. The paddings
                        // after constrainAs inset the button by 16 dp on each side and 30 dp from
                        // the bottom.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 30.dp),
                textId = R.string.continuee,
                onClick = onContinueClick,
            )
        }
    }
}
