/*
 * Renders SuccessfullyPairedContent and binds its onContinueClick to the view model's
 * setSuccessfullyPaired, so the continue action calls the view model directly.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm

import androidx.compose.runtime.Composable

import de.landavel.safes.kid.base.presentation.ui.component.util.SnackbarController

class SuccessfullyPairedScreenSnackbarContent(private val viewModel: SuccessfullyPairedViewModel) {
    @Composable
    operator fun invoke(snackbarController: SnackbarController) {
        SuccessfullyPairedContent(onContinueClick = viewModel::setSuccessfullyPaired)
    }
}
