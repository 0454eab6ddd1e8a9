/*
 * Lets the location settings request be passed around as a plain no-argument callback into the
 * ViewModel.
 */
package de.landavel.safes.kid.permission.presentation.ui

/**
 * Callback that forwards to [PermissionViewModel.setDirectAppSettingsForLocationPermission].
 */
internal class DirectLocationSettingsAction(private val viewModel: PermissionViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.setDirectAppSettingsForLocationPermission()
  }
}
