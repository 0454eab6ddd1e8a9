/*
 * Draws one contact row: a 50 dp circular avatar followed by the contact's name. While loading is
 * true, the row shows no ripple, ignores taps and dims the name.
 */
package de.landavel.safes.kid.chat.presentation.ui.new_message.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseAsyncImage
import de.landavel.safes.kid.base.presentation.ui.component.async_image.BaseTextPainter
import de.landavel.safes.kid.chat.domain.model.ChatContact
import java.util.Locale

/**
 * The loading check sits inside the click lambda as well as on the indication, so taps during
 * loading do nothing. The lambda is remembered with loading and onItemClick as keys, so it is
 * rebuilt when either one changes.
 */
@Composable
fun ContactItem(contact: ChatContact, onItemClick: () -> Unit, loading: Boolean) = AppColor { colors ->

    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (!loading) ripple() else null,
                onClick = remember(loading, onItemClick) {{ if (!loading) onItemClick() }}
            )
            .padding(horizontal = 30.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The measurer is remembered across recompositions and handed to the painter to lay out
        // the initial letter.
        val textMeasure = rememberTextMeasurer()

        // Initial letter on a colored circle, shown while loading and when the avatar fails
        val painter = BaseTextPainter(
            circleColor = colors.primary3,
            circleSize = Size((50).toFloat(), 50f),
            textMeasurer = textMeasure,
            text = contact.name?.takeIf { it.isNotEmpty() }?.let {
                // Only the first character is kept, upper-cased with Locale.ROOT so the result
                // doesn't depend on the device language. For example, "anna" gives "A", while a
                // null or empty name gives an empty string.
                it.substring(0, 1).uppercase(Locale.ROOT)
            } ?: ""
        )

        // requiredSize holds the avatar at 50 dp even when the row's constraints differ.
        BaseAsyncImage(
            url = contact.avatar ?: "",
            modifier = Modifier
                .requiredSize(50.dp)
                .clip(CircleShape)
                .border((1).dp, colors.gray2, CircleShape),
            error = painter,
            placeholder = painter
        )
        // A null name shows "-". Alpha drops to 0.7 while loading.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = contact.name ?: "-",
            style = Typography.h5,
            color = colors.gray8.copy(alpha = if (loading) 0.7f else 1f),
            textAlign = TextAlign.Center
        )
    }

}
