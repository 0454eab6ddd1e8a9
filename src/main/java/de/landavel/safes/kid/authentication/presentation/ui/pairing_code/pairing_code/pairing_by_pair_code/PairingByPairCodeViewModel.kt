package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.text.isDigitsOnly
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.kid.base.domain.error.Errors
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.presentation.BaseViewModel
import javax.inject.Inject

/**
 * Pairs the device with the six-digit code typed on the pair-code screen (also used by the older
 * pairing screen) and tells the screen which error to show.
 */
@HiltViewModel
class PairingByPairCodeViewModel @Inject constructor(
    private val interactor: AuthInteractor,
    private val webEngageInteractor : WebEngageInteractor,
) : BaseViewModel() {
    var otp by mutableStateOf("")
    var enabled by mutableStateOf(false)
    var otpIsError by mutableStateOf(false)
    var networkError by mutableStateOf(false)
    var serverError by mutableStateOf(false)
    var otpIsFocus by mutableStateOf(true)
    private val _pairDeviceParam = MutableLiveData<String>()
    val result = _pairDeviceParam.switchMap {
        interactor.pairDevice.invoke(it)
            .toLiveData(true) { error ->
                // 700/701: network failure, 702: server failure, anything else: wrong code
                when (error.code) {
                    // Each branch sets exactly one error flag and clears the other two.
                    Errors.NO_INTERNET, Errors.NETWORK -> {
                        networkError = true
                        otpIsError = false
                        serverError = false
                    }
                    Errors.SERVER -> {
                        serverError = true
                        networkError = false
                        otpIsError = false
                    }
                    else -> {
                        serverError = false
                        networkError = false
                        otpIsError = true
                        // A wrong code empties the field and refocuses it so a fresh code is
                        // typed.
                        otp = ""
                        otpIsFocus = true
                    }
                }
            }
            .map {
                Event(it)
            }
    }

    fun otpChange(newOtp: String) {
        // The wrong-code error stays shown until the user types something.
        if (newOtp.isNotEmpty()) {
            otpIsError = false
        }
        // Non-digit input is dropped whole, so otp keeps its previous value and enabled is judged
        // on that. For example, typing "12a" after "12" leaves "12".
        if (newOtp.isDigitsOnly()) {
            otp = newOtp
        }
        enabled = otp.length == 6
    }

    fun checkPairCode() {
        // Each call starts a new pairDevice request through switchMap, even when otp is unchanged.
        _pairDeviceParam.value = otp
    }

    fun onDevicePair() {
        webEngageInteractor.logEvent.invoke("device_paired")
    }
}
