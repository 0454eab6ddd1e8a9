/*
 * Draws an outlined Compose button in three overloads. The slot overload sets the size floor,
 * shape, colours and border. The text overload fills that slot with an h5 Text. The
 * string-resource overload resolves its text and passes it to the text overload. All sizes come
 * from the dp constants at the end of the file.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

@Composable
fun BaseOutlinedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    AppColor { colors ->
        val borderColor = if (enabled) {
            colors.secondary7
        } else {
            colors.primary2
        }
        OutlinedButton(
            modifier = modifier.defaultMinSize(minWidth = MinWidth, minHeight = MinHeight),
            enabled = enabled,
            onClick = onClick,
            shape = RoundedCornerShape(BorderRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = colors.secondary7,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = colors.primary7,
            ),
            border = BorderStroke(StrokeWidth, borderColor),
            content = content,
        )
    }
}

@Composable
fun BaseOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    BaseOutlinedButton(modifier, enabled, onClick) {
        Text(text, style = Typography.h5)
    }
}

@Composable
fun BaseOutlinedButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // stringResource reads the resource during composition, so the text follows the current
    // configuration, such as the locale.
    BaseOutlinedButton(modifier, stringResource(textRes), enabled, onClick)
}

/**
 * Shows an empty button on a solid background so that its transparent container and outline can be
 * seen.
 */
@Preview(showBackground = true, backgroundColor = 0xFF5B294F)
@Composable
private fun PreviewBaseOutlinedButton() {
    BaseOutlinedButton(onClick = {}) {}
}

private val MinHeight = 64.dp
private val MinWidth = 100.dp
private val BorderRadius = 24.dp
private val StrokeWidth = 2.dp
