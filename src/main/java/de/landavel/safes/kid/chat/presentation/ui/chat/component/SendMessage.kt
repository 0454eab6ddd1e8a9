/*
 * Draws a chat input bar with a rounded text field and, once the message has non-blank text, a 44
 * dp send slot that shows either a spinner or a tappable send icon. The caller owns the message
 * text. It receives edits through onMessageChange and send requests through onSendMessageClick.
 * The bar keeps only the keyboard inset as its own state and pads its bottom by that inset so it
 * sits above the on-screen keyboard.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat.component

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseProgressIndicator
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.chat.R

/**
 * Light-gray fill for the whole bar, parsed once from an opaque ARGB hex string when the file is
 * loaded.
 */
private val SendMessageBackgroundColor = ComposeColor(Color.parseColor("#FFF6F6F6"))

@Composable
fun SendMessage(
    modifier: Modifier,
    message: String,
    onMessageChange: (String) -> Unit,
    onSendMessageClick: () -> Unit,
    loading: Boolean
) {

    val density = LocalDensity.current
    // Bottom IME inset in pixels, read again on each recomposition; it is zero while the keyboard
    // is hidden and changes as the keyboard opens or closes.
    val bottomPadding by rememberUpdatedState(WindowInsets.ime.getBottom(density))

    // Holds the inset in dp so the Row's padding can use it. It starts at 0 dp, so the bar is
    // unpadded until the effect below first runs.
    var imePadding by remember {
        mutableStateOf(0.dp)
    }

    // Restarts whenever the pixel inset changes and converts it with the current density; for
    // example, 840 px at density 2.625 becomes 320 dp.
    LaunchedEffect(key1 = bottomPadding) {
        val bottomPaddingDps = density.run { bottomPadding.toDp() }
        imePadding = bottomPaddingDps
    }

    AppColor { appColors ->
        val colors = TextFieldDefaults.colors(
            focusedTextColor = appColors.gray10,
            focusedContainerColor = appColors.white100,
            unfocusedContainerColor = appColors.white100,
            focusedIndicatorColor = ComposeColor.Transparent,
            unfocusedIndicatorColor = ComposeColor.Transparent,
            disabledIndicatorColor = ComposeColor.Transparent,
            errorIndicatorColor = ComposeColor.Transparent,
            errorTrailingIconColor = appColors.error,
            errorLabelColor = appColors.error,
            focusedPlaceholderColor = appColors.gray5
        )

        // Padding is applied before shadow, height and background, so the shadow and gray fill
        // cover only the 84 dp bar and not the keyboard gap below it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = imePadding)
                .shadow(elevation = 24.dp, clip = false)
                .height(84.dp)
                .background(SendMessageBackgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the field all width the send slot leaves free, so the field widens
            // when the slot is hidden.
            TextField(
                value = message,
                onValueChange = {
                    if (loading.not()) {
                        // Edits are dropped while loading, so the caller's message stays fixed
                        // until loading is cleared.
                        onMessageChange.invoke(it)
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (message.isNotBlank()) {
                            // The Done key sends only non-blank text, which is the same condition
                            // that shows the send slot.
                            onSendMessageClick.invoke()
                        }
                    }
                ),
                shape = RoundedCornerShape(50),
                colors = colors,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.type_here),
                        color = appColors.gray5,
                        style = Typography.p4
                    )
                }
            )

            // Blank or whitespace-only text removes the send slot completely, not just its icon.
            if (message.isNotBlank()) {
                Box(
                    modifier = Modifier.requiredSize(44.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // While loading, the spinner takes the icon's place, so no tap handler exists
                    // in the slot until loading ends.
                    if (loading) {
                        BaseProgressIndicator(modifier = Modifier
                            .padding(8.dp)
                            .matchParentSize(), color = appColors.primary7)
                    } else {
                        // Passing null as the indication turns off the ripple. The interaction
                        // source is remembered so the same instance is kept across recompositions.
                        BaseIcon(
                            modifier = Modifier
                                .matchParentSize()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onSendMessageClick
                                ),
                            iconRes = R.drawable.ic_sent_message
                        )
                    }
                }
            }

        }
    }
}
