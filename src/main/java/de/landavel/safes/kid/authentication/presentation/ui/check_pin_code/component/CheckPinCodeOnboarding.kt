package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage

/**
 * Shown on the first visit to the PIN check: says the parent's PIN is needed; continue moves on
 * to the PIN entry.
 */
@Composable
fun CheckPinCodeOnboarding(onContinue: () -> Unit) {
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxSize().padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BaseImage(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 50.dp).aspectRatio(1f),
                imageRes = R.drawable.pic_check_pin_code_onboarding,
            )
            Text(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(id = R.string.pin_code_onboarding_title),
                color = colors.gray10,
                style = Typography.h4,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
            BaseButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 30.dp),
                textId = R.string.continuee,
                onClick = onContinue,
            )
        }
    }
}
