package de.landavel.safes.kid.permission.presentation.ui

import android.app.Activity
import androidx.compose.runtime.MutableState

/**
 * Location request result handler: takes the permission-to-granted map and passes it, with the
 * captured callbacks and rationale state, to handleLocationPermissionResult.
 */
internal class PermissionScreenLocationResultCallback(
    private val onGranted: () -> Unit,
    private val activity: Activity,
    private val onDenied: () -> Unit,
    private val shouldShowRationale: Boolean,
    private val onShowRationale: () -> Unit,
    private val rationaleState: MutableState<Boolean>,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        handleLocationPermissionResult(
            onGranted,
            activity,
            onDenied,
            shouldShowRationale,
            onShowRationale,
            rationaleState,
            result
        )
    }
}
