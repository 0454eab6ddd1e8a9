/*
 * Lets the background location settings request be passed around as a plain no-argument callback
 * into the ViewModel.
 */
package de.landavel.safes.kid.permission.presentation.ui

/**
 * Callback that forwards to [PermissionViewModel.setDirectAppSettingsForBgLocationPermission].
 */
internal class DirectBgLocationSettingsAction(private val viewModel: PermissionViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.setDirectAppSettingsForBgLocationPermission()
  }
}
