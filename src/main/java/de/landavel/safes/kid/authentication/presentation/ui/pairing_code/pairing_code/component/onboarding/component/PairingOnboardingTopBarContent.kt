/*
 * Provides the title slot for the pairing onboarding top bar as a composable lambda. The lambda
 * receives its Colors from the caller and does not look up the palette itself. The host bar must
 * invoke it inside composition, and the title is then drawn centered in a row of fixed height.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

internal object PairingOnboardingTopBarContent {
    /**
     * Stored as a value rather than declared as a function, so it can be passed directly wherever
     * a (Colors) -> Unit slot is expected.
     */
    val title: (@Composable (Colors) -> Unit) = { colors ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(TopBarHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text fills the row's width and centers its own lines. Because of this, a title
            // that wraps stays centered line by line.
            Text(
                text = stringResource(id = R.string.pairing_onboarding_top_bar_title),
                modifier = Modifier.fillMaxWidth(),
                color = colors.gray10,
                textAlign = TextAlign.Center,
                style = Typography.h4,
            )
        }
    }
}
