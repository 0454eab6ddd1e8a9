package de.landavel.safes.kid.chat.presentation.ui.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.chat.R

// Content of the button that starts a new message
internal val composeNewMessagesLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.compose_new_messages))
}

/**
 * Placeholder for an empty message list. The caller passes in Colors, so the label follows that
 * palette. The column fills the available space and centres its content both ways.
 */
internal val emptyMessages: @Composable (Colors) -> Unit = { appColor ->
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BaseImage(imageRes = R.drawable.no_message)
        // TextAlign.Center keeps each wrapped line of a long translation centred, not only the
        // text block.
        Text(
            text = stringResource(id = R.string.no_message),
            color = appColor.gray5,
            textAlign = TextAlign.Center,
            style = Typography.p3
        )
    }
}
