/*
 * Pairs the device with a typed or scanned code and reports the outcome as LiveData. The UI writes
 * pairCode, checkPairCode pushes it into _pairDeviceParam, and result switch-maps each pushed code
 * to a pairDevice call wrapped in Event; onDevicePair separately logs an analytics event.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.presentation.BaseViewModel

import javax.inject.Inject

class PairingByQrCodeViewModel @Inject constructor(
    private val interactor: AuthInteractor,
    private val webEngageInteractor: WebEngageInteractor,
) : BaseViewModel() {

    var pairCode: String by mutableStateOf("")

    private val _pairDeviceParam = MutableLiveData<String>()
    /**
     * switchMap runs only while result has an active observer, and a newly posted code drops the
     * previous call's LiveData.
     */
    val result: LiveData<Event<Unit>> = _pairDeviceParam.switchMap {
        invoke(interactor.pairDevice, it)
            .toLiveData(
                invokeOnSuccess = true,
                onError = { println() },
            )
            .map { Event(it) }
    }

    fun checkPairCode() {
        _pairDeviceParam.postValue(pairCode)
    }

    fun onDevicePair() {
        invoke(webEngageInteractor.logEvent, "device_paired")
    }
}
