/*
 * Draws a stateless animated toggle switch: a pill-shaped track with a round handle that slides
 * between its left and right ends. The caller owns the checked value, so a tap only reports the
 * negated value through onCheckChanged, and the switch moves once the caller passes the new value
 * back in. Checked drives a 0-to-1 progress and two target colors, each animated with the same
 * tween, so the slide and the color fade stay in step.
 */
package de.landavel.safes.kid.base.presentation.ui.component.base_switch

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

private const val DefaultAnimationDuration = 200
private val DefaultWidth = 40.dp
private val DefaultHeight = 21.dp
/**
 * The handle box is as tall as the track, so it fills the track's height, and its padding insets
 * the drawn knob from the track edge.
 */
private val DefaultHandleRadius = 21.dp
private val DefaultHandlePadding = 4.dp

@Composable
fun BaseSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true
) {
    AppColor { appColors ->
        val progress by animateFloatAsState(
            targetValue = if (checked) 1f else 0f,
            animationSpec = tween(DefaultAnimationDuration)
        )

        // The target color is computed on every recomposition, and the animation fades from the
        // current color to it whenever checked or enabled changes.
        val backgroundColor by animateColorAsState(
            backgroundColor(appColors, checked, enabled).value,
            animationSpec = tween(DefaultAnimationDuration)
        )

        val handleColor by animateColorAsState(
            handleColor(appColors, checked, enabled).value,
            animationSpec = tween(DefaultAnimationDuration)
        )

        val clickableModifier = Modifier
            .size(width = DefaultWidth, height = DefaultHeight)
            .drawBehind {
                // A corner radius equal to the full height gives fully rounded ends, so the track
                // draws as a pill.
                drawRoundRect(
                    color = backgroundColor,
                    cornerRadius = CornerRadius(size.height, size.height)
                )
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (enabled) {
                        // The tap is still consumed when disabled, but the callback is skipped;
                        // with indication set to null there is no ripple either way.
                        onCheckChanged(!checked)
                    }
                }
            )
        // The caller's modifier comes first in the chain, so it is applied outside the fixed size
        // and click handling.
        Box(
            modifier = modifier.then(clickableModifier),
            contentAlignment = Alignment.CenterStart
        ) {
            // The handle travels the track width minus its own width: progress 1 gives (40 - 21) =
            // 19dp, which puts it flush right, and progress 0 gives 0dp, flush left.
            val offset = (DefaultWidth - DefaultHandleRadius) * progress
            val handleModifier = Modifier
                .size(DefaultHandleRadius)
                .padding(DefaultHandlePadding)
                .offset { IntOffset(offset.roundToPx(), 0) }
            Canvas(modifier = handleModifier) {
                drawRoundRect(
                    color = handleColor,
                    cornerRadius = CornerRadius(size.width, size.height)
                )
            }
        }
    }
}

/**
 * The track is primary6 only when the switch is both enabled and checked, and gray4 in every other
 * case.
 */
@Composable
private fun backgroundColor(colors: Colors, checked: Boolean, enabled: Boolean): State<Color> =
    rememberUpdatedState(
        if (!enabled) {
            colors.gray4
        } else if (checked) {
            colors.primary6
        } else {
            colors.gray4
        }
    )

@Composable
private fun handleColor(colors: Colors, checked: Boolean, enabled: Boolean): State<Color> =
    rememberUpdatedState(
        if (!enabled && !checked) {
            colors.gray2
        } else {
            colors.gray2
        }
    )
