package de.landavel.safes.kid.base.presentation.ui.component.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

/** The hint over a text field; it shrinks to a label while the field is focused or filled. */
@Composable
internal fun Hint(text: String, focused: Boolean, paddingTop: Dp, fontSize: TextUnit) {
    AppColor { colors ->
        Text(
            text = text,
            modifier = Modifier.padding(top = paddingTop),
            style = Typography.p3.copy(fontSize = fontSize),
            color = if (focused) colors.gray7 else colors.gray5,
        )
    }
}

/** The eye button that shows or hides a password. */
@Composable
internal fun PasswordVisibleIcon(isVisible: Boolean, enabled: Boolean, isError: Boolean, onVisibleChanged: (Boolean) -> Unit) {
    AppColor { colors ->
        IconButton(onClick = { onVisibleChanged(!isVisible) }, enabled = enabled) {
            Icon(
                painter = painterResource(if (isVisible) R.drawable.ic_hide else R.drawable.ic_show),
                contentDescription = null,
                modifier = Modifier.size(IconSize),
                tint = if (isError) colors.error else colors.gray7,
            )
        }
    }
}

/** The line under a text field. */
@Composable
internal fun Guideline(modifier: Modifier, isError: Boolean, lineColor: Color) {
    Box(modifier = modifier.background(lineColor))
}

/** The error text under the line of a text field, shown while [isError]. */
@Composable
internal fun ConstraintLayoutScope.ErrorMessage(
    ref: ConstrainedLayoutReference,
    guideline: ConstrainedLayoutReference,
    enabled: Boolean,
    isError: Boolean,
    isFocused: Boolean,
    message: String,
) {
    if (!isError || message.isEmpty()) return
    AppColor { colors ->
        Text(
            text = message,
            modifier = Modifier
                .constrainAs(createRef()) {
                    top.linkTo(guideline.bottom, margin = ErrorTopPadding)
                    start.linkTo(ref.start, margin = ErrorMessagePadding)
                }
                .padding(ErrorPadding),
            style = Typography.p4,
            color = if (enabled) colors.error else colors.gray5,
        )
    }
}

/** The style of the text typed in a text field. */
internal fun baseTextStyle() = Typography.p2
