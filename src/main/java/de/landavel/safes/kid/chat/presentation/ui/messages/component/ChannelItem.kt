package de.landavel.safes.kid.chat.presentation.ui.messages.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseAsyncImage
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseTextPainter
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.chat.R
import de.landavel.safes.kid.chat.domain.model.ChannelType

/**
 * One row of the channel list: the channel's picture (an icon for group and announcement
 * channels, else the avatar or the name's initial), its name, its last message and time, and the
 * unread count when it is above zero. A deleted account's channel shows that instead of the name.
 */
@Composable
fun ChannelItem(
    image: String?,
    title: String?,
    lastMessage: String?,
    unreadMsgCount: Long?,
    time: String?,
    isFirst: Boolean,
    onClick: () -> Unit,
    isDeleted: Boolean,
    channelType: ChannelType,
) = AppColor { colors ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp)
            .padding(top = if (isFirst) 16.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val name = if (isDeleted) stringResource(R.string.deleted_account) else title ?: "-"
        when (channelType) {
            ChannelType.Group, ChannelType.Announcement -> BaseIcon(
                modifier = Modifier.requiredSize(50.dp),
                iconRes = if (channelType == ChannelType.Announcement) R.drawable.ic_announcement_chat else R.drawable.ic_group_chat,
            )

            ChannelType.OneToOne -> {
                val painter = BaseTextPainter(
                    circleColor = colors.primary3,
                    circleSize = Size(50f, 50f),
                    textMeasurer = rememberTextMeasurer(),
                    text = name.take(1).uppercase(),
                )
                BaseAsyncImage(
                    modifier = Modifier
                        .requiredSize(50.dp)
                        .clip(CircleShape)
                        .border(1.dp, colors.gray2, CircleShape),
                    url = image ?: "",
                    placeholder = painter,
                    error = painter,
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(text = name, color = colors.gray10, style = Typography.h5, maxLines = 1, overflow = TextOverflow.Ellipsis)
            lastMessage?.let {
                Text(text = it, color = colors.gray6, style = Typography.p4, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            time?.let { Text(text = it, color = colors.gray5, style = Typography.p4) }
            if ((unreadMsgCount ?: 0) > 0) {
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .background(colors.primary7, CircleShape)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = unreadMsgCount.toString(), color = colors.white100, style = Typography.p4)
                }
            }
        }
    }
}
