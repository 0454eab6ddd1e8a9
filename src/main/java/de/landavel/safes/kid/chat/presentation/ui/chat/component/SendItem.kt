package de.landavel.safes.kid.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.chat.R
import de.landavel.safes.kid.chat.domain.model.Message
import de.landavel.safes.kid.chat.domain.model.MessageStatus

/**
 * Draws one message of this child: a bubble with the text and time, at most 80% of the width. A
 * failed message shows a retry button that calls [onRetryClick].
 */
@Composable
fun SendItem(
    item: Message,
    onRetryClick: () -> Unit,
) {
    AppColor { colors ->
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (item.status == MessageStatus.Failed) {
                Row(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clickable(onClick = onRetryClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BaseIcon(modifier = Modifier.requiredSize(20.dp), iconRes = R.drawable.ic_message_retry)
                    Text(
                        text = stringResource(id = R.string.retry_message),
                        color = colors.error,
                        style = Typography.p4,
                    )
                }
            }
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        colors.primary1,
                        shape = RoundedCornerShape(topEnd = 24.dp, topStart = 24.dp, bottomEnd = 2.dp, bottomStart = 24.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = item.message,
                    color = colors.gray10,
                    textAlign = TextAlign.Start,
                    style = Typography.p3,
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = item.time,
                    color = colors.gray6,
                    textAlign = TextAlign.End,
                    style = Typography.p4,
                )
            }
        }
    }
}
