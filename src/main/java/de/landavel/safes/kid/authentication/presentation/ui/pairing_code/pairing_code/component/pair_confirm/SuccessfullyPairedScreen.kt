package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold

/**
 * Tells the child that the device is paired; continue stores the confirmation, after which the
 * start screen moves on.
 */
@Composable
fun SuccessfullyPairedScreen(viewModel: SuccessfullyPairedViewModel = hiltViewModel()) {
    AppColor { appColors ->
        BaseScaffold(modifier = Modifier.fillMaxSize().background(appColors.white100)) { snackbarController ->
            SuccessfullyPairedScreenSnackbarContent(viewModel)(snackbarController)
        }
    }
}

/** The paired picture, title and text above the continue button. */
@Composable
fun SuccessfullyPairedContent(onContinueClick: () -> Unit) {
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            SuccessfullyPairedContentLayout(this, onContinueClick, appColors)()
        }
    }
}
