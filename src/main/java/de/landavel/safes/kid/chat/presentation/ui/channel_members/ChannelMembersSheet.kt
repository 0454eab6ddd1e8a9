/*
 * Shows a sheet listing the members of one chat channel. ChannelMembersSheet gets a
 * ChannelMemberViewModel, asks it to load data for the given channelId, and collects its members
 * and channelInfo flows as state. It passes those values to ChannelMemberContent, which draws a
 * header row with a back icon, the channel name and its size, followed by a lazy list of members.
 * The system back gesture and the header icon both call the same onBack callback.
 */
package de.landavel.safes.kid.chat.presentation.ui.channel_members

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseWrapScaffold
import de.landavel.safes.kid.chat.R
import de.landavel.safes.kid.chat.domain.model.ChannelMember
import de.landavel.safes.kid.chat.presentation.ui.chat.component.GroupMemberItem
import kotlinx.coroutines.delay

/**
 * With a null channelId nothing is fetched, so the sheet shows an empty list, "-" as the name and
 * a size of 0.
 */
@Composable
fun ChannelMembersSheet(
    channelId: String? = null,
    onBack: () -> Unit,
    model: ChannelMemberViewModel = hiltViewModel()
) {

    // Routes the system back gesture to onBack, the same callback the header icon uses.
    BackHandler(onBack = onBack)

    // Short delay before loading the members of the given channel
    LaunchedEffect(channelId) {
        delay(100)
        // The effect is keyed on channelId, so a new id cancels a pending run and restarts the
        // delay, and a null id skips both calls. Members are fetched before the channel id is set
        // on the model.
        channelId?.let {
            model.fetchChannelMembers(it)
            model.SetChatChannelId(it)
        }
    }


    // Until the flows emit, the initial values emptyList() and null keep the list empty and the
    // header on its fallbacks.
    val channelMembers by model.members.collectAsState(emptyList())
    val chatChannel by model.channelInfo.collectAsState(null)

    BaseWrapScaffold(maxHeight = 0.90f) {
        ChannelMemberContent(
            channelMembers = channelMembers,
            onDismiss = onBack,
            channelName = chatChannel?.name,
            channelSize = chatChannel?.size)
    }
}

@Composable
private fun ChannelMemberContent(channelMembers: List<ChannelMember>, onDismiss: () -> Unit, channelName: String?, channelSize:Int?) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = appColors.white100),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier
                    .background(appColors.white100)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The interaction source is remembered so it survives recomposition. The unbounded
                // ripple can draw beyond the icon's bounds when tapped.
                val interactionSource = remember { MutableInteractionSource() }
                BaseIcon(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false),
                            onClick = onDismiss),
                    iconRes = R.drawable.ic_chat_back
                )

                // A missing channel name is shown as "-".
                Text(
                    text = channelName ?: "-",
                    modifier = Modifier
                        .padding(start = 26.dp)
                        .wrapContentSize(),
                    color = appColors.gray9,
                    textAlign = TextAlign.Start,
                    style = Typography.h4
                )

                // channelSize falls back to 0 when channel info is missing, so a null size renders
                // the group_size string formatted with 0 and wrapped in parentheses. weight(1f)
                // lets this text take the remaining row width, and it is ellipsized to one line.
                Text(
                    text = "(" + stringResource(R.string.group_size, channelSize ?: 0) +")",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    color = appColors.gray6,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.h6
                )

            }
            LazyColumn {
                // isLastItem is true only for the final index. For example, with three members
                // only index 2 gets true, and an empty list produces no items.
                itemsIndexed(
                    channelMembers
                ) { index, groupMember ->

                    GroupMemberItem(
                        item = groupMember,
                        isLastItem = index == channelMembers.size - 1,
                    )
                }
            }
        }
    }
}
