package de.landavel.safes.kid.permission.presentation.ui

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.kid.permission.presentation.ui.component.AllPermissionSetPage

/**
 * Final page once every permission is set. Only the home navigation callback is passed on, not the
 * snackbar controller.
 */
internal class PermissionScreenAllPermissionSetContent(private val navigateToHome: () -> Unit) : @Composable (SnackbarController) -> Unit {
    @Composable
    override fun invoke(snackbarController: SnackbarController) {
        AllPermissionSetPage(
            navigateToHome,
        )
    }
}
