/*
 * Renders one chat channel: ChatScreen connects a ChatViewModel to the screen's lifecycle, top
 * bar, error snackbar and members sheet, and ChatContent draws the paged message history with date
 * separators and the input area. When channelId is non-null, entering the screen fetches the
 * members, stores the channel id and refreshes the history. Each ON_STOP records last-seen and
 * clears the unread count. Channel info and send permission start as null and stay null until the
 * model's flows emit, so until then the top bar and the input area render nothing. getNextItem
 * supplies the neighbouring message that decides where a date separator goes.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.sheet.BaseModalBottomSheetLayout
import de.landavel.safes.kid.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.kid.chat.R
import de.landavel.safes.kid.chat.domain.model.ChannelType
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.presentation.ui.chat.component.ChatTopBar
import de.landavel.safes.kid.chat.presentation.ui.chat.component.DateItem
import de.landavel.safes.kid.chat.presentation.ui.chat.component.GroupChatTopBar
import de.landavel.safes.kid.chat.presentation.ui.chat.component.MessageItem
import de.landavel.safes.kid.chat.presentation.ui.chat.component.SendMessage
import de.landavel.safes.kid.chat.presentation.ui.channel_members.ChannelMembersSheet
import de.landavel.safesbase.presentation.ui.component.util.SnackbarType

/**
 * channelId may be null. The layout still renders, but nothing is loaded, no lifecycle bookkeeping
 * runs and the members sheet cannot be opened.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    channelId: String?,
    onBack: () -> Unit,
    model: ChatViewModel = hiltViewModel()
) {

    BackHandler { onBack() }

    // Kept locally rather than in the view model; it decides whether the members sheet below is
    // composed at all.
    var showChannelMemberSheet by remember { mutableStateOf(false) }

    //region Lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current
    val keyboardManager = LocalSoftwareKeyboardController.current

    // Keyed on lifecycleOwner, so a new owner gets a new observer and onDispose removes the old
    // one, which keeps ON_STOP from being handled twice.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (channelId != null && event == Lifecycle.Event.ON_STOP) {
                // Runs on every ON_STOP of the owner, not only when leaving the chat. The observer
                // keeps the channelId it captured when the effect started, and the effect restarts
                // only when lifecycleOwner changes.
                model.setLastSeen(channelId)
                model.setChannelUnreadMessagesToZero(channelId)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    //endregion

    LaunchedEffect(channelId) {
        // Restarts whenever channelId changes. updateChannelHistory takes no id, so it is called
        // last, after setChatChannelId has handed the id to the model.
        if (channelId != null) {
            model.fetchChannelMembers(channelId)
            model.setChatChannelId(channelId)
            model.updateChannelHistory()
        }
    }

    // A null type shows no top bar, and a null permission hides both the input field and the
    // admin-only notice.
    val channelInfo by model.channelInfo.collectAsState(initial = null)
    val canSendMessages by model.canSendMessage.collectAsState(initial = null)

    AppColor { appColors ->
        BaseScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.white100),
            topBar = {
                when (channelInfo?.type) {
                    // Announcement channels reuse the group bar and are marked through
                    // isAnnouncement; a missing size is shown as 0.
                    ChannelType.Group, ChannelType.Announcement -> {
                        GroupChatTopBar(
                            name = channelInfo?.name,
                            onBack = onBack,
                            groupSize = channelInfo?.size ?: 0,
                            isAnnouncement = channelInfo?.type == ChannelType.Announcement,
                            onOptionClick = {
                                if (channelId != null) {
                                    // The keyboard is hidden before the sheet opens, and the sheet
                                    // only opens when there is a channelId to pass to it.
                                    keyboardManager?.hide()
                                    showChannelMemberSheet = true
                                }
                            })
                    }

                    ChannelType.OneToOne -> {
                        ChatTopBar(
                            avatar = channelInfo?.avatar,
                            name = channelInfo?.name,
                            onBack = onBack,
                        )
                    }

                    else -> {}
                }
            },
        ) { scaffoldController ->
            StringSnackbarEffect(
                key = model.message,
                block = {
                    keyboardManager?.hide()
                    scaffoldController.show(
                        type = SnackbarType.Error,
                        message = it
                    )
                },
            )

            // The sheet is composed only while the flag is true, so its state is created fresh
            // each time it opens. skipPartiallyExpanded makes it open fully. Both dismissing the
            // sheet and the sheet's own back action clear the flag.
            if (showChannelMemberSheet) {
                val modalBottomSheetState =
                    rememberModalBottomSheetState(skipPartiallyExpanded = true)

                BaseModalBottomSheetLayout(
                    state = modalBottomSheetState,
                    onDismiss = { showChannelMemberSheet = false },
                    content = {
                        ChannelMembersSheet(
                            channelId = channelId,
                            onBack = { showChannelMemberSheet = false }
                        )
                    }
                )
            }

            // LazyPagingItems exposes the loaded pages and asks for more pages as items are read
            // by index inside the list.
            val items = model.chatHistory.collectAsLazyPagingItems()

            ChatContent(
                message = model.messageToSend,
                onMessageChange = { model.setSentMessage(it) },
                sendMessage = model::sendMessage,
                chatHistory = items,
                isChannelDeleted = channelInfo?.isDeleted ?: false,
                onRetryClick = model::resendMessage,
                chatHistoryLoading = model.chatHistoryLoading,
                sendMessageLoading = model.sendMessageLoading,
                canSendMessage = canSendMessages,
                isPvChannel = model.isPvChannel
            )
        }
    }
}

/**
 * Holds no state of its own apart from the scroll position. Everything it shows comes from its
 * parameters, and user actions leave through the callbacks.
 */
@Composable
fun ChatContent(
    message: String,
    onMessageChange: (String) -> Unit,
    sendMessage: () -> Unit,
    chatHistory: LazyPagingItems<Message>,
    isChannelDeleted: Boolean,
    chatHistoryLoading: Boolean,
    sendMessageLoading: Boolean,
    onRetryClick: (Message) -> Unit,
    canSendMessage: Boolean?,
    isPvChannel: Boolean
) {

    val lazyColumnState = rememberLazyListState()

    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.white100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The loader sits above the list instead of replacing it, so messages that are already
            // loaded stay visible while history loads.
            if (chatHistoryLoading) {
                BaseLoading()
            }

            // reverseLayout puts index 0 at the bottom and grows upward. The spacer item is
            // therefore the bottom gap, and history item i+1 is drawn directly above item i.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(appColors.gray1),
                state = lazyColumnState,
                reverseLayout = true
            ) {

                // The gap is 60dp for a deleted channel and 16dp otherwise; a deleted channel also
                // gets no input field below the list.
                item {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(
                                if (isChannelDeleted) {
                                    60.dp
                                } else {
                                    16.dp
                                }
                            )
                    )
                }

                // Reading chatHistory[i] lets paging load more as the user scrolls. A null item is
                // a placeholder and renders nothing.
                items(chatHistory.itemCount) { i ->
                    val item = chatHistory[i]
                    if (item != null) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The neighbour is read from itemSnapshotList, which does not trigger
                            // loading; index i+1 is the message drawn just above this one.
                            val nextItem = getNextItem(
                                itemSnapshotList = chatHistory.itemSnapshotList,
                                index = i
                            )

                            // The two are equal when i is the last loaded index, because
                            // getNextItem then returns the item itself. This gives the topmost
                            // loaded message a date header.
                            if (nextItem == item) {
                                DateItem(date = item.header)
                                MessageItem(
                                    message = item,
                                    onRetryClick = { onRetryClick(item) },
                                    isPvChannel = isPvChannel
                                )
                            } else if (item.header != nextItem?.header) {
                                // The date differs from the message above, so a date row goes
                                // above this one and marks the edge of its date group. A null
                                // placeholder above also counts as a change whenever header is
                                // non-null.
                                DateItem(date = item.header)
                                MessageItem(
                                    message = item,
                                    onRetryClick = { onRetryClick(item) },
                                    isPvChannel = isPvChannel
                                )
                            } else {
                                // Same date as the message drawn above, so no separator is added.
                                MessageItem(
                                    message = item,
                                    onRetryClick = { onRetryClick(item) },
                                    isPvChannel = isPvChannel
                                )
                            }
                        }
                    }
                }
            }
            // The input appears only when the channel is not deleted and sending is confirmed
            // true. While the permission is still null, neither this nor the notice below is
            // shown.
            if (!isChannelDeleted && canSendMessage == true)
                SendMessage(
                    modifier = Modifier,
                    message = message,
                    onMessageChange = onMessageChange,
                    onSendMessageClick = sendMessage,
                    loading = sendMessageLoading
                )
            // Shown whenever sending is denied, whether or not the channel is deleted.
            if (canSendMessage == false) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(84.dp)
                        .background(
                            appColors.primary1,
                            RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Three strings in one row form the admin-only notice; the middle one uses the
                    // smaller p2 style with 2dp of side padding.
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.only),
                            color = appColors.gray10,
                            style = Typography.h5,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = stringResource(id = R.string.admin),
                            modifier = Modifier.padding(horizontal = 2.dp),
                            color = appColors.gray10,
                            style = Typography.p2,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = stringResource(id = R.string.can_send_messages),
                            color = appColors.gray10,
                            style = Typography.h5,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}

// Returns the item after index, or the item at index itself when there is none
fun getNextItem(itemSnapshotList: ItemSnapshotList<Message>, index: Int): Message? {
    // Example: with 5 loaded items, index 3 returns item 4. Index 4 reads index 5, which is out of
    // range and throws, so the catch returns item 4 itself.
    return try {
        itemSnapshotList.get(index + 1)
    } catch (e: Throwable) {
        itemSnapshotList.get(index)
    }
}
