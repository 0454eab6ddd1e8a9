/*
 * Renders a permission prompt for background location inside a ConstraintLayoutScope the caller
 * provides. Calling invoke places two constrained areas. The upper area is a scrollable column
 * with the permission's image. The lower footer sits at the bottom of the parent and holds a
 * rounded hint card and a row of allow and deny buttons. Button taps go straight to the two
 * callbacks passed to the constructor.
 */
package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.permission.presentation.ui.PermissionItem
import de.landavel.safes.kid.permission.R

import unnamed.BaseOutlinedButton

/**
 * Draws the background permission screen into a ConstraintLayoutScope owned by the caller.
 */
class BackgroundPermissionConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val permission: PermissionItem,
    private val appColors: Colors,
    private val onItemAcceptClicked: () -> Unit,
    private val onItemDenyClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Clears refs and helpers left from an earlier run of invoke on the same scope, so the two
        // refs below start fresh on each recomposition.
        scope.reset()
        // Both refs are created together because the image constraints need footerRef before the
        // footer itself is laid out.
        val (imageRef, footerRef) = scope.createRefs()

        // constrainAs can only be called inside ConstraintLayoutScope, so the modifier is built
        // within with(scope).
        val imageRefModifier = with(scope) {
            Modifier
                .padding(top = 30.dp)
                .verticalScroll(
                    state = rememberScrollState()
                )
                .constrainAs(imageRef) {
                    // The image area runs from the parent's top to the footer's top.
                    // fillToConstraints makes its height equal to whatever space the footer
                    // leaves.
                    top.linkTo(parent.top)
                    bottom.linkTo(footerRef.top)
                    height = Dimension.fillToConstraints
                }
        }
        // verticalScroll sits before constrainAs, so the square image can scroll when the leftover
        // height is shorter than the image.
        Column(
            modifier = imageRefModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // aspectRatio is applied after the horizontal padding, so a 400dp wide column gives a
            // 300 by 300 dp image.
            BaseImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    .aspectRatio(1f),
                imageRes = permission.iconId
            )
        }
        val footerRefModifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .constrainAs(footerRef) {
                    // Only the bottom is linked, so the footer grows upward from the parent's
                    // bottom to fit its content.
                    bottom.linkTo(parent.bottom)

                    width = Dimension.fillToConstraints
                }
        }
        // These are plain ints turned into dp where used. The corner radius is also the card's
        // inner padding, so text stays 12dp clear of the rounded corners.
        val horizontalPadding = 16
        val componentCornerRadius = 12
        val betweenButtonSpacing = 4
        val footerColumnModifier = Modifier.padding(horizontal = horizontalPadding.dp)
        Column(
            modifier = footerRefModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // clip comes before background so the primary1 fill follows the rounded shape. The
            // outer bottom padding of 12dp separates the card from the buttons.
            Column(
                modifier = footerColumnModifier
                    .padding(bottom = componentCornerRadius.dp)
                    .clip(RoundedCornerShape(componentCornerRadius.dp))
                    .background(
                        color = appColors.primary1,
                        shape = RoundedCornerShape(componentCornerRadius.dp)
                    )
                    .padding(componentCornerRadius.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = betweenButtonSpacing.dp),
                    text = stringResource(R.string.background_location_hint_title),
                    color = appColors.gray10,
                    textAlign = TextAlign.Start,
                    style = Typography.h6
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.background_location_hint_desc),
                    color = appColors.gray10,
                    textAlign = TextAlign.Start,
                    style = Typography.p3
                )
            }
            // With 16dp horizontal padding, a 360dp wide row leaves 328dp to split by weight.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding.dp, vertical = 34.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A weight of 0.6 gets 196.8dp of the 328dp. Its 4dp end padding plus the deny
                // button's 16dp start padding leaves a 20dp gap between the buttons.
                BaseButton(
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(end = betweenButtonSpacing.dp),
                    textId = R.string.allow,
                    onClick = onItemAcceptClicked,
                )
                // The remaining 0.4 weight gets 131.2dp, which includes the 16dp start padding.
                BaseOutlinedButton(
                    modifier = Modifier
                        .weight(0.4f)
                        .padding(start = horizontalPadding.dp),
                    textRes = R.string.deny,
                    onClick = onItemDenyClicked,
                )
            }
        }
    }
}
