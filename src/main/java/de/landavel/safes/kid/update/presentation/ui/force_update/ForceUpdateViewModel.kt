/*
 * Holds forced-update screen state: download progress as a flow, two Compose-observable flags
 * changed only through its setters, and retry and APK lookups forwarded to the interactor.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update

import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

internal class ForceUpdateViewModel @Inject constructor(
    private val interactor: UpdateInteractor
) : BaseViewModel() {

    /**
     * The flow is obtained once when the view model is built, passing Unit as the use case input.
     */
    val appUpdateDownloadState: Flow<AppUpdateDownloadState?> = interactor.appUpdateDownloadState(Unit)

    var forceUpdateInfoShowed by mutableStateOf(false)
        private set

    var hasInstallFromUnknownSourcePermission by mutableStateOf(false)
        private set

    fun confirmForceUpdateInfo() {
        forceUpdateInfoShowed = true
    }

    fun setHasUnknownSourcePermission(granted: Boolean) {
        hasInstallFromUnknownSourcePermission = granted
    }

    fun retryDownloadUpdate(versionCode: Int) {
        invoke(interactor.retryDownloadFailedUpdate, versionCode)
    }

    fun getApkUri(versionCode: Int): Uri? {
        // Any exception from the lookup or from parsing becomes null, the same result as when no
        // APK path exists.
        return runCatching {
            interactor.getUpdateApkUri(versionCode)?.let { uri ->
                Uri.parse(uri)
            }
        }.getOrNull()
    }
}
