package de.landavel.safes.kid.base.presentation.ui.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.theme.LightColor

/** Background and text colours of a button in each of its states. */
data class BaseButtonColors(
    val defaultBackgroundColor: Color,
    val pressedBackgroundColor: Color,
    val disabledBackgroundColor: Color,
    val completeBackgroundColor: Color,
    val defaultTextColor: Color,
    val pressedTextColor: Color,
    val disabledTextColor: Color,
    val completeTextColor: Color,
)

/** Text shadows of a button in each of its states; the first of each list is drawn. */
data class BaseButtonShadows(
    val defaultTextShadows: List<Shadow>,
    val pressedTextShadows: List<Shadow>,
    val disabledTextShadows: List<Shadow>,
    val completeTextShadows: List<Shadow>,
)

/** How a button looks: its colours and text shadows. */
data class BaseButtonTheme(
    val colors: BaseButtonColors,
    val shadows: BaseButtonShadows,
)

/** The button look of the app's palette, for callers to copy and change. */
object BaseButtonDefaults {
    val theme = BaseButtonTheme(
        colors = BaseButtonColors(
            defaultBackgroundColor = LightColor.primary7,
            pressedBackgroundColor = LightColor.primary6,
            disabledBackgroundColor = LightColor.primary3,
            completeBackgroundColor = LightColor.success,
            defaultTextColor = LightColor.white100,
            pressedTextColor = LightColor.white100,
            disabledTextColor = LightColor.primary1,
            completeTextColor = LightColor.white100,
        ),
        shadows = BaseButtonShadows(listOf(), listOf(), listOf(), listOf()),
    )
}

/**
 * A labelled button drawn with [theme]: the state (disabled, complete, pressed, default) picks
 * its colours and text shadow. Loading disables it when [isDisableWhenLoading], the complete state
 * when [isDisableOnCompleteState]. [endIcon] follows the label.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    theme: BaseButtonTheme = BaseButtonDefaults.theme,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isComplete: Boolean = false,
    isDisableOnCompleteState: Boolean = true,
    isDisableWhenLoading: Boolean = true,
    endIcon: @Composable RowScope.() -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val clickable = enabled && !(isLoading && isDisableWhenLoading) && !(isComplete && isDisableOnCompleteState)
    val colors = theme.colors
    val shadows = theme.shadows
    val (background, text, shadow) = when {
        isComplete -> Triple(colors.completeBackgroundColor, colors.completeTextColor, shadows.completeTextShadows)
        !clickable -> Triple(colors.disabledBackgroundColor, colors.disabledTextColor, shadows.disabledTextShadows)
        pressed -> Triple(colors.pressedBackgroundColor, colors.pressedTextColor, shadows.pressedTextShadows)
        else -> Triple(colors.defaultBackgroundColor, colors.defaultTextColor, shadows.defaultTextShadows)
    }
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 64.dp),
        enabled = clickable,
        shape = RoundedCornerShape(24.dp),
        interactionSource = interactionSource,
        colors = ButtonDefaults.buttonColors(
            containerColor = background,
            contentColor = text,
            disabledContainerColor = background,
            disabledContentColor = text,
        ),
    ) {
        Row(horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
            Text(text = label, color = text, style = Typography.h5.copy(shadow = shadow.firstOrNull()))
            endIcon()
        }
    }
}
