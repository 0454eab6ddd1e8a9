package de.landavel.safes.kid.base.presentation.ui.component.button

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

private val ProgressIndicatorSize = 28.dp

/**
 * A Progress Button
 *
 * @param modifier The modifier for this composable.
 * @param isLoading Whether to show a progress indicator instead of the button content.
 * @param enabled Whether the button is enabled.
 * @param onClick The action to take when the button is clicked.
 * @param content The button's content.
 */
@Composable
fun BaseProgressButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    enabled: Boolean = !isLoading,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // appColors supplies the spinner colour so it follows the current theme.
    AppColor { appColors ->
        BaseButton(modifier, enabled, onClick) {
            // While loading, the spinner replaces the content rather than overlaying it, so the
            // content is not composed at all.
            if (isLoading) {
                // A transparent track leaves only the moving arc visible against the button.
                CircularProgressIndicator(
                    color = appColors.base.primary,
                    modifier = Modifier.size(ProgressIndicatorSize),
                    trackColor = Colors.TRANSPARENT,
                )
            } else {
                content()
            }
        }
    }
}

/**
 * Like the content overload, the button is not clickable while loading, whatever enabled says.
 */
@Composable
fun BaseProgressButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    BaseProgressButton(
        modifier = modifier,
        isLoading = isLoading,
        enabled = enabled && !isLoading,
        onClick = onClick,
    ) {
        Text(text = text, style = Typography.h5)
    }
}

@Composable
fun BaseProgressButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    enabled: Boolean = true,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    BaseProgressButton(
        modifier = modifier,
        text = stringResource(textRes),
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
    )
}

@Preview
@Composable
private fun PreviewBaseTextField() {
    // With isLoading true the empty content lambda is never drawn, so the preview shows only the
    // spinner.
    BaseProgressButton(isLoading = true, onClick = {}) {
    }
}
