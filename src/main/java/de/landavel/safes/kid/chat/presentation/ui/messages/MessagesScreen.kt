/*
 * Renders the list of chat channels for the messages page. MessagesScreen reads access flags,
 * channels and last-message previews from the view model, starts one fetch, and passes plain
 * values down to MessagesContent. MessagesContent shows a loading indicator, the channel list or
 * an empty state. It then draws a bottom fade over that content and, when allowed, a new-message
 * button. Each row finds its preview by matching the channel id against the separate last-message
 * list.
 */
package de.landavel.safes.kid.chat.presentation.ui.messages

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseFloatingActionButton
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.top_bar.BaseTopBar
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.kid.chat.R
import de.landavel.safes.kid.chat.domain.model.ChatChannel
import de.landavel.safes.kid.chat.domain.model.LastMessage
import de.landavel.safes.kid.chat.presentation.ui.messages.component.ChannelItem
import de.landavel.safes.kid.chat.presentation.ui.messages.component.NoMessage
import de.landavel.safesbase.presentation.ui.component.util.SnackbarType

/**
 * Stateful entry point. Clicking a channel passes only its id to navigateToChatPage, while the
 * new-message and back callbacks are forwarded unchanged.
 */
@Composable
internal fun MessagesScreen(
    navigateToNewMessage: () -> Unit,
    navigateToChatPage: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: MessagesViewModel = hiltViewModel(),
) {
    // Until the LiveData emits, DefaultAppAccess is used, so the new-message button follows that
    // default's messaging flags on the first frames.
    val appAccess by viewModel.appAccess.observeAsState(AppAccess.DefaultAppAccess)
    // Both flows start as empty lists, and progress also starts as false. Before the first
    // emissions, MessagesContent therefore shows the empty state rather than the loader.
    val lastMessages by viewModel.lastMessages.collectAsState(listOf())
    val channels by viewModel.channels.collectAsState(listOf())

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchChannelsRecentMessage()
    }

    AppColor { appColors ->
        BaseScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color = appColors.white100),
            topBar = { BaseTopBar(titleId = R.string.messages, onBack) }
        ) { snackbarController ->
            StringSnackbarEffect(
                key = viewModel.message,
                block = {
                    snackbarController.show(type = SnackbarType.Error, message = it)
                }
            )

            // This state is read inside the scaffold content, so only that lambda recomposes when
            // progress changes.
            val loading by viewModel.progress.observeAsState(false)

            // Both flags must be true. For example, featureAccess true with canStartChat false
            // still hides the button.
            val canCreatePvChat =
                appAccess.messaging.featureAccess && appAccess.messaging.canStartChat

            MessagesContent(
                chatChannelList = channels,
                onNewMessageClick = navigateToNewMessage,
                onChannelItemClick = { navigateToChatPage(it.id) },
                lastMessages = lastMessages,
                loading = loading,
                canCreatePvChat = canCreatePvChat
            )
        }
    }
}

/**
 * Stateless layout driven entirely by its parameters. Every branch is stacked in one centered Box,
 * so later children draw on top of earlier ones.
 */
@Composable
private fun MessagesContent(
    chatChannelList: List<ChatChannel>,
    onNewMessageClick: () -> Unit,
    onChannelItemClick: (ChatChannel) -> Unit,
    lastMessages: List<LastMessage>,
    loading: Boolean,
    canCreatePvChat: Boolean,
) {
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Loading takes precedence: even when channels are already known, the list is hidden
            // while progress is true.
            if (loading) {
                BaseLoading()
            } else if (chatChannelList.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The bottom padding adds space after the last row, so it can scroll up out of
                    // the area covered by the button.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 92.dp),
                    ) {
                        // Each row scans lastMessages for its channel id. If none matches, the
                        // preview and time are null. If several match, the first one wins.
                        itemsIndexed(chatChannelList) { index, item ->
                            val lastMessage =
                                lastMessages.firstOrNull { it.channelId == item.id }
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                // isFirst is true only for index 0. The click lambda is remembered
                                // per item and callback, so it is rebuilt only when either
                                // changes.
                                ChannelItem(
                                    image = item.avatar,
                                    title = item.name,
                                    lastMessage = lastMessage?.lastMessage,
                                    unreadMsgCount = item.unreadMessages,
                                    time = lastMessage?.time,
                                    isFirst = index == 0,
                                    onClick = remember(item, onChannelItemClick) {
                                        { onChannelItemClick(item) }
                                    },
                                    isDeleted = item.isDeleted,
                                    channelType = item.type
                                )
                                // Spacers go only between rows. With three channels, they follow
                                // index 0 and 1 but not index 2.
                                if (index != chatChannelList.size - 1) {
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(24.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached only when not loading and the channel list is empty.
                NoMessage()
            }
            // Fades the bottom of the content out to white
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(146.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // The gradient runs from transparent at the top to white at the bottom across the
                // Canvas's full 146dp height. Because it is drawn after the list, loader or empty
                // state, it always covers the lower part of whichever is shown.
                val gradient = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, Color.White)
                )
                drawRect(brush = gradient)
            }
            // The button is hidden while loading. It is drawn after the Canvas, so it sits above
            // the fade.
            if (loading.not() && canCreatePvChat) {
                BaseFloatingActionButton(
                    modifier = Modifier
                        .padding(end = 24.dp, bottom = 18.dp)
                        .align(Alignment.BottomEnd),
                    iconId = R.drawable.ic_new_message,
                    onClick = onNewMessageClick,
                    containerColor = appColors.primary7,
                    shape = CircleShape
                )
            }
        }
    }
}

// Content of the button that starts a new message
internal val composeNewMessagesLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.compose_new_messages))
}

/**
 * Empty-state layout that takes the current Colors to tint its text. It stacks the image above a
 * centered caption in the middle of the available space.
 */
internal val emptyMessages: @Composable (Colors) -> Unit = { appColor ->
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BaseImage(imageRes = R.drawable.no_message)
        Text(
            text = stringResource(id = R.string.no_message),
            color = appColor.gray5,
            textAlign = TextAlign.Center,
            style = Typography.p3
        )
    }
}
