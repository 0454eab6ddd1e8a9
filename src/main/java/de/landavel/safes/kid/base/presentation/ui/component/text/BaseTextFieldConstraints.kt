/*
 * Builds a labelled text field inside a ConstraintLayout from four references: an editable
 * BasicTextField, a hint Text laid out over it, an optional password-visibility IconButton and an
 * error row under the field. The showPassword MutableState is read to pick the visual
 * transformation and is handed to the toggle handler, so a click re-masks or unmasks the text on
 * the next recomposition. The interactionSource is shared between the field and the colour
 * helpers, and the hintPaddingTop and hintFontSize states drive where the hint sits and how large
 * it is. Each pass resets the scope before creating refs and then compares helpersHashCode with
 * its earlier value, so onHelpersChanged is called only when the constraint helpers differ.
 */
package de.landavel.safes.kid.base.presentation.ui.component.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

@Composable
internal fun ConstraintLayoutScope.BaseTextFieldConstraints(
    onHelpersChanged: () -> Unit,
    appColors: Colors,
    enabled: Boolean,
    isError: Boolean,
    focused: State<Boolean>,
    isPassword: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    interactionSource: MutableInteractionSource,
    value: String,
    onValueChanged: (String) -> Unit,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    hint: String,
    showPassword: MutableState<Boolean>,
    hintPaddingTop: State<Dp>,
    hintFontSize: State<TextUnit>,
    errorMessage: String,
) {
    // Read before reset so the check at the end compares this pass against the helpers that were
    // present before this composition.
    val oldHelpersHash = helpersHashCode
    // Clears the scope's earlier references so that createRefs below starts from a clean set on
    // every recomposition.
    reset()
    val (
        textField,
        hintText,
        visibilityPassword,
        errorText,
    ) = createRefs()
    // Keyed on the error ref, so the block that ties the field's bottom to the error row is
    // rebuilt only when that ref changes.
    val bottomTextField = remember(errorText) {
        fieldBottomConstraint(errorText = errorText)
    }
    val fieldModifier = Modifier.constrainAs(
        ref = textField,
        constrainBlock = bottomTextField,
    )
    // The key is the focused State holder, not its current value, so a focus change alone does not
    // build a new draw handler.
    val drawHandler = remember(appColors, enabled, isError, focused) {
        borderDrawing(
            appColors = appColors,
            enabled = enabled,
            isError = isError,
            focused = focused,
        )
    }
    // drawBehind comes before padding, so the border is drawn over the whole constrained area
    // while the text is inset by the four paddings.
    val finalFieldModifier = fieldModifier
        .drawBehind(onDraw = drawHandler)
        .padding(
            start = TextPaddingStart,
            top = TextPaddingTop,
            end = TextPaddingEnd,
            bottom = TextPaddingBottom,
        )
    // A password field with showPassword false shows masked text; after the toggle sets it to
    // true, the text is shown plainly. A non-password field is never masked.
    val transformation = when {
        showPassword.value || !isPassword -> VisualTransformation.None
        else -> PasswordVisualTransformation()
    }
    val keyboardOption = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction,
    )
    // textColor returns a State, and its value is read into the text style below.
    val textColor = textColor(
        appColors = appColors,
        enabled = enabled,
        interactionSource = interactionSource,
    )
    // readOnly is fixed to false, so only enabled controls whether the text can be edited.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = finalFieldModifier,
        enabled = enabled,
        readOnly = false,
        textStyle = Typography.p4.copy(
            color = textColor.value,
        ),
        keyboardOptions = keyboardOption,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = transformation,
        interactionSource = interactionSource,
    )
    // With no keys, the constraint taken from hintConstraint on the first composition is kept for
    // the life of this call site.
    val hintTextViewModifier = remember {
        hintConstraint
    }
    // The top padding is read from hintPaddingTop on each pass, so a new value recomposes the
    // field and moves the hint.
    val finalHintViewModifier = Modifier.constrainAs(
        ref = hintText,
        constrainBlock = hintTextViewModifier,
    ).padding(
        start = TextPaddingStart,
        top = hintPaddingTop.value,
        end = TextPaddingEnd,
        bottom = TextPaddingBottom,
    )
    // Unlike the text colour, the hint colour also depends on isError.
    val hintColor = hintColor(
        appColors = appColors,
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
    ).value
    val hintStyle = Typography.p4.copy(
        fontSize = hintFontSize.value,
    )
    Text(
        text = hint,
        modifier = finalHintViewModifier,
        color = hintColor,
        textAlign = TextAlign.Start,
        style = hintStyle,
    )
    // The icon is composed only for password fields; otherwise the visibilityPassword ref is
    // created but given no child.
    if (isPassword) {
        val iconModifier = Modifier
            .padding(end = TextPaddingEnd)
            .requiredSize(IconSize)
        // Keyed on the field ref, so the icon is placed relative to the current text field.
        val iconConstraint = remember(textField) {
            iconConstraint(textField = textField)
        }
        val iconFinalModifier = iconModifier.constrainAs(
            ref = visibilityPassword,
            constrainBlock = iconConstraint,
        )
        // With no keys, the handler built from the first showPassword holder is kept across
        // recompositions.
        val onClick = remember {
            passwordToggle(showPassword = showPassword)
        }
        IconButton(
            onClick = onClick,
            modifier = iconFinalModifier,
            enabled = enabled,
        ) {
            passwordIcon(
                appColors = appColors,
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                showPassword = showPassword,
            )
        }
    }
    // The error row keeps its space and is only made visible while an error is shown.
    val errorModifier = Modifier
        .padding(
            start = ErrorPadding,
            top = ErrorTopPadding,
            end = ErrorPadding,
            bottom = 0.dp,
        )
        .alpha(if (isError && enabled) 1f else 0f)
    // Like the hint constraint, the error constraint is remembered once without keys.
    val errorConstraint = remember {
        errorConstraint
    }
    val finalErrorTextModifier = errorModifier.constrainAs(
        ref = errorText,
        constrainBlock = errorConstraint,
    )
    Row(
        modifier = finalErrorTextModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null because the message text beside the icon carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_danger),
            contentDescription = null,
            tint = appColors.error,
        )
        Text(
            text = errorMessage,
            modifier = Modifier
                .padding(start = ErrorMessagePadding),
            color = appColors.error,
            style = Typography.p4,
        )
    }
    // Notify the layout when the helper set changed during this composition.
    if (helpersHashCode != oldHelpersHash) {
        onHelpersChanged()
    }
}
