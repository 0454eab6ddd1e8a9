/*
 * Fills the body of the permission loading screen with the shared BaseLoading indicator and takes
 * the snackbar controller that the scaffold gives its content.
 */
package de.landavel.safes.kid.permission.presentation.ui

import androidx.compose.runtime.Composable

import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.base.presentation.ui.component.util.SnackbarController

@Composable
internal fun PermissionLoadingContent(snackbarController: SnackbarController) {
    BaseLoading()
}
