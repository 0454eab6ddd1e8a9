/*
 * Draws a fixed-height chat header with a back icon pinned to the start edge and, centred in the
 * same box, a row holding the contact's avatar and name. Both inputs are nullable and fall back to
 * empty strings. One letter painter is built from the name and passed to the async image as both
 * its placeholder and its error image. Apart from the back tap, which goes straight to onBack, the
 * bar keeps no state beyond remembered helper objects.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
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
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseAsyncImage
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseTextPainter
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

/**
 * The outer Box forces a 58dp height with requiredHeight and adds 16dp padding on each side.
 */
@Composable
fun ChatTopBar(
    avatar: String?,
    name: String?,
    onBack: () -> Unit,
) {
    // Every colour in the bar is read from the appColors value handed to this lambda, so all the
    // content is composed inside it.
    AppColor { appColors ->

        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .requiredHeight(58.dp),
            contentAlignment = Alignment.TopStart,
        ) {

            // The ripple is unbounded, so it can spread past the icon's bounds. The interaction
            // source is remembered so the same instance is kept across recompositions.
            BaseIcon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onBack
                    ),
                iconRes = R.drawable.ic_back,
            )

            // The primary3 colour fills the fallback circle, while the real image gets a gray2
            // border.
            val alternativeText = appColors.primary3
            // The isNullOrEmpty guard keeps substring(0, 1) off an empty string, where it would
            // throw. For example, "anna" becomes "A", and null or "" gives an empty letter.
            val textMeasurer = rememberTextMeasurer()
            // Fallback avatar showing the first letter of the name
            val painter = BaseTextPainter(
                circleColor = alternativeText,
                circleSize = Size(36f, 36f),
                textMeasurer = textMeasurer,
                text = if (!name.isNullOrEmpty()) name.substring(0, 1).uppercase() else "",
            )

            // The row only wraps its content and is centred in the box, so the avatar and name sit
            // together as one unit.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null avatar becomes an empty url. The 8dp top padding comes before
                // requiredSize, so it is added outside the 36dp circle.
                BaseAsyncImage(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .requiredSize(36.dp)
                        .clip(CircleShape)
                        .background(Color.Transparent, CircleShape)
                        .border(
                            width = 2.dp,
                            color = appColors.gray2,
                            shape = CircleShape,
                        ),
                    url = avatar ?: "",
                    placeholder = painter,
                    error = painter
                )
                // Turning softWrap off and setting maxLines to 1 with Ellipsis keeps a long name
                // on a single line with a trailing ellipsis. A null name renders as empty text.
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .wrapContentSize(),
                    text = name ?: "",
                    style = Typography.h4,
                    color = appColors.gray10,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
}
