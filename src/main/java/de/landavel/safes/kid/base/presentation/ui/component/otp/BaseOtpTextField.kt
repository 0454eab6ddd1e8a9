package de.landavel.safes.kid.base.presentation.ui.component.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

private val DefaultBoxSize = 32.dp
private val DefaultSpacing = 8.dp
private const val DefaultCount = 6
private const val PasswordMask = "\u2B24"

/**
 * Displays a basic OTP text field.
 *
 * Displays a basic OTP text field for [count] characters, six by default.
 *
 * @param modifier Optional [Modifier] for this component
 * @param value Entered text
 * @param onValueChanged The callback that is triggered when the input service updates values.
 * Values longer than [count] are ignored.
 * @param count Number of OTP boxes. Defaults to [DefaultCount].
 * @param enabled Controls the enabled state of the component.
 * When `false`, this component will not respond to user input,
 * and it will appear visually disabled and disabled to accessibility services.
 * @param isError Indicates if the text field's current value is in error.
 * @param keyboardType A keyboard type that is used to decide which keyboard to display the user.
 * @param isPassword Indicates if the text field is used for password input.
 * @param textStyle The style to be applied to the input text. Defaults to [Typography.h3].
 * @param spacing Spacing between OTP boxes    Defaults to [DefaultSpacing].
 * @param boxSize Size of one box.             Defaults to [DefaultBoxSize]
 */
@Composable
fun BaseOtpTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    count: Int = DefaultCount,
    enabled: Boolean = true,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Number,
    isPassword: Boolean = false,
    textStyle: TextStyle = Typography.h3,
    spacing: Dp = DefaultSpacing,
    boxSize: Dp = DefaultBoxSize
) {
    AppColor { appColors ->
        val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
        // Keyed on count and onValueChanged so the filter always uses the current limit and
        // callback. Input longer than count is dropped whole, not cut. With count 6, a pasted
        // "1234567" leaves the field at its previous value.
        val onChange = remember(count, onValueChanged) {
            { inputValue: String ->
                if (inputValue.length <= count) {
                    onValueChanged(inputValue)
                }
            }
        }
        BasicTextField(
            modifier = modifier,
            value = value,
            onValueChange = onChange,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            decorationBox = {
                // One box per expected character; the box at the cursor position is highlighted
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // Boxes past the end of value get an empty string from getOrNull, and
                    // characters at index count or beyond are never drawn.
                    repeat(count) { index ->
                        val char = value.getOrNull(index)?.toString().orEmpty()
                        // This highlights the next empty box. For "12" with count 6, box 2 is
                        // marked. Once value has count characters, no index matches, so no box is
                        // highlighted.
                        val isFocused = index == value.length
                        val boxLineColor by lineColor(appColors, isError, isFocused)
                        OtpBox(
                            value = char,
                            textStyle = textStyle,
                            boxSize = boxSize,
                            lineColor = boxLineColor,
                            textColor = textStyle.color,
                            isPassword = isPassword,
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun OtpBox(
    value: String,
    textStyle: TextStyle,
    boxSize: Dp,
    lineColor: Color,
    textColor: Color,
    isPassword: Boolean,
) {
    Box(
        modifier = Modifier
            .size(boxSize)
            .drawBehind {
                // The line's top edge is at the box's full height, so this 2dp bar sits just below
                // the box, not inside it.
                drawRoundRect(
                    color = lineColor,
                    topLeft = Offset(0f, size.height),
                    size = Size(size.width, 2.dp.toPx())
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Lifted 8dp so the glyph sits clear of the underline. The masked glyph uses the smaller
        // h5 style, and other characters use the caller's textStyle.
        Text(
            modifier = Modifier
                .offset(y = (-8).dp),
            text = if (value.isNotEmpty() && isPassword) PasswordMask else value,
            color = textColor,
            style = if (value.isNotEmpty() && isPassword) Typography.h5 else textStyle
        )
    }
}

@Composable
private fun lineColor(
    colors: Colors,
    isError: Boolean,
    isFocused: Boolean
): State<Color> {
    val lineColor = when {
        // An error colours every box's line and overrides the focus highlight.
        isError -> colors.error
        isFocused -> colors.primary5
        else -> colors.gray4
    }
    // Returns a State that carries the latest colour on each recomposition, read through the by
    // delegate at the call site.
    return rememberUpdatedState(lineColor)
}


@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun PreviewBaseOtpTextField() {
    // Remembered so the callback keeps one identity and onChange is not rebuilt on each
    // recomposition.
    val onValueChanged = remember { { _: String -> } }
    BaseOtpTextField(
        value = "123456",
        onValueChanged = onValueChanged,
    )
}
