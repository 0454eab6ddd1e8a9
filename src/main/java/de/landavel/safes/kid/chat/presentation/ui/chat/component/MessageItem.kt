/*
 * Places a chat message at the start side when it was received and at the end side when it was
 * sent. It picks the Box alignment from the message type, then hands drawing to ReceiveItem or
 * SendItem.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.model.MessageType

@Composable
internal fun MessageItem(message: Message, onRetryClick: () -> Unit, isPvChannel: Boolean) {
    // This when is used as a value, so it must cover every MessageType. Adding a type means
    // handling it here.
    val alignment = when(message.type) {
        MessageType.Received -> Alignment.CenterStart
        MessageType.Send -> Alignment.CenterEnd
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = alignment
    ) {
        // Only received messages use isPvChannel. Only sent messages get the retry callback.
        when(message.type){
            MessageType.Received -> ReceiveItem(message, isPvChannel)
            MessageType.Send -> SendItem(message, onRetryClick)
        }
    }
}
