/*
 * Builds a top bar inside a ConstraintLayout scope: a back icon at the start, then a round avatar,
 * then a column holding the child title and the parent name, which fills the rest of the width.
 * The back icon is centred vertically on the avatar, the avatar is centred in the parent, and the
 * column starts level with the avatar's top. The scope is reset before its references are created,
 * and its helpers hash is checked after the children are declared. So it must run as a
 * ConstraintLayout's content, as the inline ConstraintLayout does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // reads ConstraintLayout's helpersHashCode as its inline ConstraintLayout does

package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseAsyncImage
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseTextPainter
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.parent.R

import java.util.Locale

/**
 * The caller's onHelpersChanged runs only when the scope's helpers hash differs after this content
 * has been declared.
 */
@Composable
fun ConstraintLayoutScope.ParentDashboardTopBarConstraintContent(
    onHelpersChanged: () -> Unit,
    onBack: () -> Unit,
    appColors: Colors,
    avatar: String,
    childName: String,
    parentName: String
) {
    // Remember the helpers state so a change can be reported once the content is built
    val previousHelpersHashCode = helpersHashCode
    // Clears the scope's earlier references, so createRefs below starts again on every composition
    // instead of adding to them.
    reset()
    // The back icon links to avatarRef before the avatar is declared; the references exist from
    // this point, so declaration order does not matter.
    val (avatarRef, contentColumnRef, backIconRef) = createRefs()
    BaseIcon(
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(backIconRef) {
                // Top and bottom both link to the avatar, which centres the icon on the avatar
                // rather than on the bar.
                start.linkTo(parent.start)
                top.linkTo(avatarRef.top)
                bottom.linkTo(avatarRef.bottom)
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onBack
            ),
        iconRes = R.drawable.ic_back
    )

    // The avatar falls back to a circle in primary3 with the child's initial, such as "M" for
    // "mia". An empty name gives an empty string through orEmpty.
    val color = appColors.primary3
    val textMeasurer = rememberTextMeasurer()
    // Locale.ROOT keeps the uppercase initial the same whatever the device locale is.
    val painter = BaseTextPainter(
        circleColor = color,
        circleSize = Size(
            width = 36f,
            height = 36f
        ),
        textMeasurer = textMeasurer,
        text = childName.firstOrNull()?.toString()?.uppercase(Locale.ROOT).orEmpty()
    )

    // The painter is used both while the image loads and when it fails. The 16 dp padding sits
    // outside the 36 dp required size, so the avatar slot is 52 dp wide and the clip and border
    // cover only the 36 dp circle.
    BaseAsyncImage(
        modifier = Modifier
            .constrainAs(avatarRef) {
                start.linkTo(backIconRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .padding(start = 16.dp)
            .requiredSize(36.dp)
            .clip(CircleShape)
            .background(Color.Transparent, CircleShape)
            .border(2.dp, appColors.gray2, CircleShape),
        url = avatar,
        placeholder = painter,
        error = painter,
    )

    Column(
        modifier = Modifier
            .padding(start = 12.dp, end = 24.dp)
            .constrainAs(contentColumnRef) {
                // Top is linked to the avatar's top, so the text column lines up with its top
                // edge; start and end bound the column between the avatar and the bar's end.
                start.linkTo(avatarRef.end)
                // Only the top is linked, so the column can grow below the avatar when the texts
                // wrap.
                end.linkTo(parent.end)
                top.linkTo(avatarRef.top)
                // The width is the space between the avatar's end and the parent's end, less the
                // 12 dp and 24 dp padding, so the fillMaxWidth texts wrap within it.
                width = Dimension.fillToConstraints
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The child title is capped at two lines, and a longer title is cut with an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            color = appColors.gray10,
            style = Typography.h4,
            text = stringResource(id = R.string.child_phone, childName),
            maxLines = 2,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis
        )
        // The parent name has no line limit, so it can wrap to any height. Its 18 dp bottom
        // padding adds space under the column.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp, bottom = 18.dp),
            color = appColors.gray6,
            style = Typography.h7,
            text = parentName,
            textAlign = TextAlign.Start
        )
    }

    // Compared with the value read before reset, so a change in the helpers made by this content
    // is reported once for the composition.
    if (helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}
