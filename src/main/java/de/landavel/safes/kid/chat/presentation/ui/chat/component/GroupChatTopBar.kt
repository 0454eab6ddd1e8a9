/*
 * Draws a fixed-height top bar for a group chat screen from the values passed in, keeping no state
 * of its own beyond remembered interaction sources. Taps leave through two callbacks: the back
 * icon calls onBack, and the rest of the bar calls onOptionClick. The avatar icon depends on
 * isAnnouncement, and a text column stacks the name above a formatted member count.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.chat.R

/**
 * Stateless; the caller owns the name, size and announcement flag and must recompose with new
 * values to change what the bar shows.
 */
@Composable
fun GroupChatTopBar(
    name: String?,
    onBack: () -> Unit,
    onOptionClick: () -> Unit,
    groupSize: Int,
    isAnnouncement: Boolean
) {
    // AppColor supplies the palette used for the white background and the gray text below.
    AppColor { appColors ->
        Row(
            Modifier
                .background(color = appColors.white100)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .fillMaxWidth()
                .requiredHeight(58.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The unbounded ripple lets the press feedback spread past the icon's own bounds.
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onBack,
                ),
                iconRes = R.drawable.ic_chat_back
            )

            Spacer(Modifier.width(8.dp))

            // fillMaxWidth makes all the remaining width, icon and texts included, one tap target;
            // indication = null means taps there show no visual feedback.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onOptionClick
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                BaseIcon(
                    modifier = Modifier.requiredSize(43.dp),
                    iconRes = if (isAnnouncement) R.drawable.ic_announcement_chat else R.drawable.ic_group_chat
                )

                // weight(1f) gives the text column the width left after the 43dp icon, so a long
                // name is cut with an ellipsis instead of widening the row.
                Column(
                    Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A null name renders as an empty string, so the line keeps its place; this
                    // 8dp start padding adds to the column's own 8dp.
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 2.dp)
                            .wrapContentSize(),
                        text = name ?: "",
                        color = appColors.gray9,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.h4
                    )

                    // The weighted spacer takes the leftover height, pushing the name to the top
                    // and the member count to the bottom.
                    Spacer(Modifier.weight(1f))

                    // groupSize is passed as the format argument of the group_size string
                    // resource.
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 2.dp)
                            .wrapContentSize(),
                        text = stringResource(R.string.group_size, groupSize),
                        color = appColors.gray9,
                        textAlign = TextAlign.Start,
                        style = Typography.h7
                    )
                }
            }
        }
    }
}
