/*
 * Draws a top bar of fixed height with a centered title from a string resource and, when a back
 * callback is given, a clickable back icon at the start edge. AppColor supplies the palette that
 * colors the title.
 */
package de.landavel.safes.kid.base.presentation.ui.component.top_bar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

@Composable
fun BaseTopBar(titleId: Int, onBack: (() -> Unit)? = null) {
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .requiredHeight(AppBarHeight), contentAlignment = Alignment.TopStart
        ) {
            // The back icon is composed only when onBack is non-null, so passing null shows just
            // the title.
            onBack?.let {
                // remember keeps one interaction source for this icon across recompositions, and
                // the clickable uses it for its ripple.
                val source = remember { MutableInteractionSource() }
                BaseIcon(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = source,
                            indication = ripple(false),
                            onClick = it
                        ),
                    iconRes = R.drawable.ic_back
                )
            }
            // The title is aligned to the Box center regardless of the icon, so its position
            // doesn't shift when the back icon is absent.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(titleId),
                style = Typography.h4,
                color = appColors.gray10
            )
        }
    }
}

@Preview
@Composable
private fun PreviewBaseTopBar() {
    BaseTopBar(R.string.snackbar_title_info)
}

/**
 * requiredHeight forces this 56 dp height even if the parent's constraints would allow less or
 * more.
 */
private val AppBarHeight = 56.dp
