/*
 * Builds a Compose text field whose hint acts as a floating label: it shrinks and moves up while
 * the field is focused or holds text, driven by two 200 ms animations. One interaction source is
 * shared by the inner field, the Material decoration box and the color helpers, so all of them see
 * the same focus state. A ConstraintLayout stacks the field, a Guideline placed under it and an
 * ErrorMessage, with colors picked from the app palette by enabled, error and focus state.
 * Password fields stay masked until the trailing icon flips a local flag.
 */
package de.landavel.safes.kid.base.presentation.ui.component.text

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

/**
 * Length in milliseconds passed to tween for both the hint padding and hint font size animations,
 * so the two stay in step.
 */
private const val AnimationDuration = 200

/**
 * These are applied through defaultMinSize, so they only act as fallback minimums; size
 * constraints set by the caller's modifier take precedence.
 */
private val MinHeight: Dp = 67.dp
private val MinWidth: Dp = 280.dp

internal val IconSize: Dp = 24.dp

internal val TextPaddingStart: Dp = 2.dp
internal val TextPaddingEnd: Dp = 2.dp
internal val TextPaddingTop: Dp = 8.dp
internal val TextPaddingBottom: Dp = 8.dp

/**
 * The hint shrinks from 14sp to 10sp and its top padding drops from 18dp to 1dp when the field is
 * focused or not empty.
 */
private val HintFontSize: TextUnit = 14.sp
private val HintFontSizeFocused: TextUnit = 10.sp
private val HintPaddingTop: Dp = 18.dp
private val HintPaddingTopFocused: Dp = 1.dp

internal val LineWidth: Dp = 1.dp

internal val ErrorPadding: Dp = 4.dp
internal val ErrorTopPadding: Dp = 4.dp
internal val ErrorMessagePadding: Dp = 4.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    hint: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String = "",
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Local to this composition and starts false, so a password field is masked again whenever the
    // composable re-enters composition.
    var showPassword by remember {
        mutableStateOf(false)
    }

    // Shared by BasicTextField, the decoration box and textColor; separate sources would give them
    // disagreeing focus states.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The raised position also applies to an unfocused field with text. For example, value "hello"
    // without focus still targets 1dp, so the hint never overlaps entered text.
    val hintPaddingTop by animateDpAsState(
        targetValue = if (isFocused || value.isNotEmpty()) {
            HintPaddingTopFocused
        } else {
            HintPaddingTop
        },
        animationSpec = tween(AnimationDuration),
    )

    // Uses the same condition as the padding animation. The converter keeps only the numeric part
    // and rebuilds it as sp, so 14sp animates as 14f down to 10f. The lambdas are remembered so
    // the converter gets the same function instances on each recomposition.
    val fontSize by animateValueAsState(
        targetValue = if (isFocused || value.isNotEmpty()) {
            HintFontSizeFocused
        } else {
            HintFontSize
        },
        // Animates the sp value of the font size as a single vector component
        typeConverter = TwoWayConverter(
            remember {
                { it: TextUnit ->
                    AnimationVector1D(it.value)
                }
            },
            remember {
                { it: AnimationVector1D ->
                    it.value.sp
                }
            }
        ),
        animationSpec = tween(AnimationDuration),
    )

    AppColor { appColors ->
        ConstraintLayout(
            modifier = modifier.defaultMinSize(minWidth = MinWidth, minHeight = MinHeight),
        ) {
            // Two references: one for the text field and one for the line under it, which the
            // error message also receives.
            val (ref, guideline) = createRefs()
            BasicTextField(
                modifier = Modifier
                    .constrainAs(ref) {
                        top.linkTo(anchor = parent.top)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        // fillToConstraints stretches the field across the full width between the
                        // parent's start and end links.
                        width = Dimension.fillToConstraints
                    },
                value = value,
                onValueChange = onValueChanged,
                textStyle = baseTextStyle().copy(
                    color = textColor(
                        colors = appColors,
                        enabled = enabled,
                        source = interactionSource,
                    ).value,
                ),
                visualTransformation = if (isPassword && !showPassword) {
                    // Masking applies only when isPassword is set and the icon has not switched
                    // visibility on. Non-password fields always show plain text.
                    PasswordVisualTransformation()
                } else {
                    VisualTransformation.None
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
                keyboardActions = keyboardActions,
                enabled = enabled,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                decorationBox = @Composable { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = value,
                        visualTransformation = VisualTransformation.None,
                        innerTextField = innerTextField,
                        contentPadding = PaddingValues(
                            start = TextPaddingStart,
                            end = TextPaddingEnd,
                            top = TextPaddingTop,
                            bottom = TextPaddingBottom,
                        ),
                        enabled = enabled,
                        singleLine = singleLine,
                        interactionSource = interactionSource,
                        isError = isError,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = appColors.primary1,
                        ),
                        label = {
                            Hint(
                                text = hint,
                                focused = isFocused || value.isNotEmpty(),
                                paddingTop = hintPaddingTop,
                                fontSize = fontSize,
                            )
                        },
                        trailingIcon = {
                            if (isPassword) {
                                // Only drawn for password fields. Its callback writes
                                // showPassword, which recomposes this function and swaps the
                                // visual transformation chosen above.
                                PasswordVisibleIcon(
                                    isVisible = showPassword,
                                    enabled = enabled,
                                    isError = isError,
                                    onVisibleChanged = { isVisible ->
                                        showPassword = isVisible
                                    }
                                )
                            }
                        }
                    )
                },
            )

            // Anchored to the bottom of the text field and stretched to full width. Its color
            // follows lineColor, so it changes on focus, error and disabled state.
            Guideline(
                modifier = Modifier
                    .constrainAs(guideline) {
                        top.linkTo(anchor = ref.bottom)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        width = Dimension.fillToConstraints
                        // Fixes the height to LineWidth (1dp) instead of letting content size it.
                        height = Dimension.value(dp = LineWidth)
                    },
                isError = isError,
                lineColor = lineColor(
                    colors = appColors,
                    enabled = enabled,
                    isError = isError,
                    isFocused = isFocused,
                ),
            )

            // Gets the same state flags as the line, plus errorMessage. That message defaults to
            // an empty string when the caller gives none.
            ErrorMessage(
                ref = ref,
                guideline = guideline,
                enabled = enabled,
                isError = isError,
                isFocused = isFocused,
                message = errorMessage,
            )
        }
    }
}

/**
 * The first matching branch wins: disabled, then error, then focus. For example, a disabled field
 * with isError true gets primary4, not the error color. This is a plain function, so the caller's
 * isFocused value decides the result on each recomposition.
 */
private fun lineColor(
    colors: Colors,
    enabled: Boolean,
    isError: Boolean,
    isFocused: Boolean,
) = when {
    !enabled -> {
        colors.primary4
    }

    isError -> {
        colors.error
    }

    isFocused -> {
        colors.primary1
    }

    else -> {
        colors.primary3
    }
}

/**
 * Same priority as lineColor, but it collects focus from the source itself. It returns the color
 * wrapped in rememberUpdatedState, so one State object carries the latest color across
 * recompositions.
 */
@Composable
internal fun trailingIconColor(
    colors: Colors,
    enabled: Boolean,
    isError: Boolean,
    source: InteractionSource,
): State<Color> {
    // Subscribes to focus interactions on the given source; the result changes as focus is gained
    // and lost.
    val isFocused by source.collectIsFocusedAsState()
    return rememberUpdatedState(
        when {
            !enabled -> {
                colors.primary4
            }

            isError -> {
                colors.error
            }

            isFocused -> {
                colors.primary1
            }

            else -> {
                colors.primary3
            }
        }
    )
}

/**
 * Applies the same disabled, error, focus order as trailingIconColor.
 */
@Composable
internal fun hintColor(
    colors: Colors,
    enabled: Boolean,
    isError: Boolean,
    source: InteractionSource,
): State<Color> {
    val isFocused by source.collectIsFocusedAsState()
    return rememberUpdatedState(
        when {
            !enabled -> {
                colors.primary4
            }

            isError -> {
                colors.error
            }

            isFocused -> {
                colors.primary1
            }

            else -> {
                colors.primary3
            }
        }
    )
}

/**
 * Unlike the other color helpers, error state has no effect here. A focused field in error still
 * draws its text in primary1.
 */
@Composable
internal fun textColor(
    colors: Colors,
    enabled: Boolean,
    source: InteractionSource,
): State<Color> {
    val isFocused by source.collectIsFocusedAsState()
    return rememberUpdatedState(
        when {
            !enabled -> {
                colors.primary4
            }

            isFocused -> {
                colors.primary1
            }

            else -> {
                colors.primary3
            }
        }
    )
}

/**
 * The sample value is non-empty, so the preview shows the hint in its raised, smaller form.
 */
@Preview
@Composable
private fun PreviewBaseTextField() {
    BaseTextField(
        value = "hello",
        onValueChanged = { },
        hint = "email",
    )
}
