/*
 * Shows a static screen with a centred "Features Screen" heading. The Hilt view model is obtained
 * but never read. Creating it runs its init block, which logs an analytics event.
 */
package de.landavel.safes.kid.features.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.kid.base.presentation.ui.component.Typography

@Composable
fun FeaturesScreen(
    @Suppress("UNUSED_PARAMETER") viewModel: FeaturesViewModel = hiltViewModel()
) {
    FeaturesContent()
}

@Composable
private fun FeaturesContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth together with TextAlign.Center centres the text across the whole width, not
        // just inside its own bounds.
        Text(
            text = "Features Screen",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography.h4
        )
    }
}
