/*
 * Renders an emoji string inside Compose by hosting a classic Android text view with black,
 * centered, 24sp text.
 */
package de.landavel.safes.kid.base.presentation.ui.component.emoji

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BaseEmoji(emoji: String) {
    // Styling in the factory is applied once, when the view is created; update writes each new
    // emoji into that same view on recomposition.
    AndroidView(
        factory = { context ->
            AppCompatTextView(context).apply {
                setTextColor(Color.parseColor("#FF000000"))
                text = emoji
                textSize = 24f
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        },
        update = { view ->
            view.text = emoji
        }
    )
}
