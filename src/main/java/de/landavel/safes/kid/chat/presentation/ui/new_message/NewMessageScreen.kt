/*
 * Renders the new-message screen from NewMessageViewModel state: a loading indicator until
 * progress reads false, then the contact list, and navigation to a chat once channel creation
 * returns an id. Tapping a contact goes to the model's createChannel, and the resulting
 * onCreateChatChannel event drives navigation.
 */
package de.landavel.safes.kid.chat.presentation.ui.new_message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.top_bar.BaseTopBar
import de.landavel.safes.kid.chat.R
import de.landavel.safes.kid.chat.domain.model.ChatContact
import de.landavel.safes.kid.chat.presentation.ui.new_message.component.ContactItem

@Composable
fun NewMessageScreen(
    onBack: () -> Unit,
    navigateToNewChat: (String) -> Unit,
    model: NewMessageViewModel = hiltViewModel()
) {
    val loading by model.progress.observeAsState()
    // The effect restarts each time onCreateChatChannel becomes a different object. A null event,
    // handled content or a null channelId all leave the screen in place.
    LaunchedEffect(model.onCreateChatChannel) {
        model.onCreateChatChannel?.getContentIfNotHandled()?.let {
            it.channelId?.let { channelId -> navigateToNewChat(channelId) }
        }
    }
    // Colors come from the AppColor lambda, so the scaffold background follows appColors.white100.
    AppColor { appColors ->
        BaseScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color = appColors.white100),
            topBar = {
                BaseTopBar(R.string.compose_new_messages, onBack)
            },
        ) {
            // Shows the loading indicator until progress is known to be false
            if (loading != false) {
                BaseLoading()
            } else {
                // The contact list starts empty until chatContactList emits, so an empty Column
                // with only its top spacer is shown briefly.
                NewMessageContent(
                    list = model.chatContactList.observeAsState(listOf()).value,
                    onItemClicked = model::createChannel,
                    isLoading = model.createChannelLoading
                )
            }
        }
    }
}

/**
 * Lays contacts out top-aligned and start-aligned below a 16dp gap.
 */
@Composable
private fun NewMessageContent(
    list: List<ChatContact>,
    onItemClicked: (ChatContact) -> Unit,
    isLoading: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Clicks are ignored while isLoading is true, so a second tap during channel creation does
        // nothing, and each item also receives the loading flag.
        list.forEach { contact ->
            ContactItem(
                contact = contact,
                onItemClick = { if (!isLoading) onItemClicked(contact) },
                loading = isLoading
            )
        }
    }
}
