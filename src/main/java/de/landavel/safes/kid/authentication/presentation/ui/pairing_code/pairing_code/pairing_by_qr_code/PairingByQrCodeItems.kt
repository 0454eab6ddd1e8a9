package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.PairingTopBar
import de.landavel.safes.kid.authentication.presentation.ui.terms_of_service.component.CameraPreviewPage
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseProgressIndicator

/** The QR screen's top bar: its title and the back button. */
@Composable
internal fun ScreenTopBarContent(onBack: () -> Unit) {
    PairingTopBar(title = stringResource(id = R.string.pair_via_qr_code_top_bar), onBack = onBack)
}

/** The scanner and the steps; a scanned code is paired through [model]. */
@Composable
internal fun ScreenBodyContent(
    model: PairingByQrCodeViewModel,
    keyboardController: SoftwareKeyboardController?,
    navigateToPairByPairCode: () -> Unit,
) {
    PairingByQrCodeContent(
        onPairResult = { code ->
            keyboardController?.hide()
            model.pairCode = code
            model.checkPairCode()
        },
        onPairByPairCodeClick = navigateToPairByPairCode,
    )
}

/** The camera preview with the scanner frame; a spinner covers it while [progress] is true. */
@Composable
internal fun QrScannerPreview(progress: Boolean, onPairResultSuccess: (String) -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        CameraPreviewPage(onQrCodeScan = onPairResultSuccess, modifier = Modifier.fillMaxSize())
        if (progress) {
            BaseProgressIndicator(modifier = Modifier.size(48.dp))
        }
    }
}

@Composable
internal fun PairByQrCodeTitleItem(modifier: Modifier) {
    AppColor { colors ->
        Text(
            text = stringResource(id = R.string.scan_pair_code_title),
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = colors.gray10,
            style = Typography.h4,
        )
    }
}

/** One numbered step of the instructions. */
@Composable
internal fun PairingStepItem(modifier: Modifier, text: String) {
    AppColor { colors ->
        Text(
            text = text,
            modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = colors.gray6,
            style = Typography.p3,
        )
    }
}

/** The link to the pair-code screen. */
@Composable
internal fun PairingByQrTextItem(modifier: Modifier, onPairByPairCodeClick: () -> Unit) {
    AppColor { colors ->
        Text(
            text = stringResource(id = R.string.enter_pair_code_instead),
            modifier = modifier.clickable(onClick = onPairByPairCodeClick).padding(16.dp),
            color = colors.info,
            style = Typography.h7,
        )
    }
}
