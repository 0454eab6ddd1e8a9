package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.AppTheme

/**
 * Fixed bar height. The Row's vertical centering positions the title within these 56 dp.
 */
private val TopBarHeight = 56.dp

@Composable
fun PairingOnboardingTopBar() {
    AppColor {
        // The background is applied before the padding, so the color fills the full width while
        // only the title is inset.
        Row(
            modifier = Modifier
                .background(it.dark200)
                .height(TopBarHeight)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.title_setup_mode),
                style = AppTheme.typographies.medium.copy(color = it.white100, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
