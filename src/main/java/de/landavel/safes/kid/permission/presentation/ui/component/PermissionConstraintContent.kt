/*
 * Renders one permission request screen into a ConstraintLayout scope that the caller supplies: a
 * scrollable panel anchored to the top holds the permission's image, an optional title and, for
 * accessibility only, two step texts, and a button row anchored to the bottom holds allow and
 * deny. The instance keeps the scope, item, colours and both click callbacks, and invoke emits the
 * UI, so it must be called inside the content lambda of the ConstraintLayout that owns this scope.
 * Taps go straight to the callbacks and no local state is kept.
 */
package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.permission.R
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.presentation.ui.PermissionItem

import unnamed.BaseOutlinedButton

class PermissionConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val permission: PermissionItem,
    private val appColors: Colors,
    private val onItemAcceptClicked: () -> Unit,
    private val onItemDenyClicked: () -> Unit
) {
    /**
     * Composable invoke lets callers write content() and runs the whole body with the
     * ConstraintLayoutScope as receiver, so createRefs and constrainAs resolve against that
     * layout.
     */
    @Composable
    operator fun invoke() = with(scope) {
        // Clears the references the scope created before, so that each recomposition creates its
        // two references afresh rather than adding to earlier ones.
        reset()

        val (
            panelRef,
            buttonsRef
        ) = createRefs()

        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 30.dp)
                .verticalScroll(rememberScrollState())
                .constrainAs(panelRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 50dp side padding is applied before aspectRatio, so the square is measured
            // inside it. On a 360dp-wide panel the image is 260dp by 260dp.
            BaseImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    .aspectRatio(1f),
                imageRes = permission.iconId
            )

            // No title is drawn when titleId is null. For LocationProvider, locationProviderTitle
            // gets both the location_service_is_off id and the title id. Every other type shows
            // the title string by itself.
            permission.titleId?.let { titleRes ->
                if (permission.type == PermissionType.LocationProvider) {
                    Text(
                        text = locationProviderTitle(R.string.location_service_is_off, titleRes),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Start)
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 12.dp),
                        color = appColors.gray10,
                        textAlign = TextAlign.Start,
                        style = Typography.p2
                    )
                } else {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Start)
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 12.dp),
                        text = stringResource(id = titleRes),
                        color = appColors.gray10,
                        textAlign = TextAlign.Start,
                        style = Typography.p2
                    )
                }
            }

            // The two step texts appear only for Accessibility. They sit below the title, or right
            // below the image when there is no title.
            if (permission.type == PermissionType.Accessibility) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        text = stringResource(id = R.string.accessibility_desc_step1_title),
                        color = appColors.gray10,
                        textAlign = TextAlign.Start,
                        style = Typography.h6
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        text = stringResource(id = R.string.accessibility_desc_step2_title),
                        color = appColors.gray10,
                        textAlign = TextAlign.Start,
                        style = Typography.h6
                    )
                }
            }
        }

        // The row fills the width and is linked to the parent bottom, so the buttons stay at the
        // bottom edge whatever the panel's height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 34.dp
                )
                .constrainAs(buttonsRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the row's inner width 60:40 before the padding is applied. With a
            // 360dp screen less 32dp of row padding, allow gets 196.8dp and deny gets 131.2dp, and
            // the two paddings leave a 20dp gap between them.
            BaseButton(
                modifier = Modifier
                    .weight(0.6f)
                    .padding(end = 4.dp),
                textId = R.string.allow,
                onClick = onItemAcceptClicked
            )
            // Deny only forwards the tap to onItemDenyClicked and does not change anything here.
            BaseOutlinedButton(
                modifier = Modifier
                    .weight(0.4f)
                    .padding(start = 16.dp),
                textRes = R.string.deny,
                onClick = onItemDenyClicked
            )
        }
    }

}
