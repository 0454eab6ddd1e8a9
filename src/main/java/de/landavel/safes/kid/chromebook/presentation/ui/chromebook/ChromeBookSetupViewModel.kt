/*
 * Holds the ChromeBook setup screen's state: an extension id set from outside and two Compose
 * state flags that report the last connect attempt. requestToConnect runs the connect use case and
 * sets the flags to opposite values on each outcome.
 */
package de.landavel.safes.kid.chromebook.presentation.ui.chromebook

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.chromebook.domain.usecase.interactor.ChromeBookInteractor
import javax.inject.Inject

class ChromeBookSetupViewModel @Inject constructor(
    val interactor: ChromeBookInteractor
) : BaseViewModel() {

    private var _extensionId: String? = null

    var error by mutableStateOf(false)
        private set

    var success by mutableStateOf(false)

    fun requestToConnect() {
        // Does nothing until setExtensionId has supplied a non-null id, and leaves both flags
        // unchanged in that case.
        val extensionId: String = _extensionId ?: return
        invoke(interactor.requestChromeBookConnect, extensionId, onError = {
            success = false
            error = true
        }, onSuccess = {
            success = true
            error = false
        }).also { onProgress(it) }
    }

    fun setExtensionId(extensionId: String?) {
        _extensionId = extensionId
    }
}
