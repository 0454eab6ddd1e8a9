/*
 * Keeps the Compose state of a PIN entry screen and checks the PIN once six digits are entered.
 * pinCodeChange filters the input and, at six digits, pushes the PIN into _checkPinCodeParam.
 * Through switchMap, result starts a check for each pushed value, sets the error flags and emits
 * an Event. Checks run only while result is observed, because switchMap follows its source only
 * while active.
 */
package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code

import android.text.TextUtils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.kid.base.domain.error.Errors
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.presentation.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class CheckPinCodeViewModel @Inject constructor(
  private val interactor: AuthInteractor,
) : BaseViewModel() {

  private val _isFirstVisit = interactor.pinCodeFirstVisit.invoke(Unit)
  var pinCode by mutableStateOf("")
  var enabled by mutableStateOf(false)
  /**
   * Re-emits each first-visit value unchanged.
   */
  val isFirstVisit = _isFirstVisit.flatMapLatest {

    flowOf(it)
  }

  var pinCodeFocus by mutableStateOf(true)
  var networkError by mutableStateOf(false)
  var serverError by mutableStateOf(false)
  var customError by mutableStateOf(false)
  var pinCodeError by mutableStateOf(false)

  var customErrorMessage by mutableStateOf("")

  private var _checkPinCodeParam = MutableLiveData<String>()
  val result: LiveData<Event<Boolean>> = _checkPinCodeParam.switchMap { enteredPinCode ->
    invoke(
      interactor.checkPinCode, enteredPinCode
    ).toLiveData(isLoadable = true, onError = { error ->
      // 700/701: no connectivity, 702: server failure
      when (error.code) {
        // Each branch sets one flag and clears the other three, so only one error shows at a time.
        Errors.NO_INTERNET,
        Errors.NETWORK,
        -> {
          networkError = true
          serverError = false
          pinCodeError = false
          customError = false
        }

        Errors.SERVER -> {
          serverError = true
          networkError = false
          customError = false
          pinCodeError = false
        }

        else -> {
          customError = true
          serverError = false
          networkError = false
          pinCodeError = false
          customErrorMessage = error.errorMessage
        }
      }
    }).map { isValid ->
        if (!isValid) {
          serverError = false
          networkError = false
          customError = false
          pinCode = ""
          pinCodeFocus = true
          pinCodeError = true
        }
      Event<Boolean>(isValid)
    }
  }


  fun pinCodeChange(value: String) {
    // Any input, even non-digit text, clears the wrong-PIN message.
    if (value.isNotEmpty()) {
      pinCodeError = false;
    }

    // Non-digit input is dropped and the previous value is kept, so "12a" leaves "12". An empty
    // string counts as digits, so clearing the field works.
    if (TextUtils.isDigitsOnly(value)) {
      pinCode = value
    }

    // A check is pushed on every call that leaves six digits, including a repeated value.
    if (pinCode.length == 6) {
      checkPairCode()
    }

    enabled = pinCode.length == 6
  }
  private fun checkPairCode() {
    _checkPinCodeParam.value = pinCode
  }

  fun setCheckPinCodeFirstVisit() {
    invoke(interactor.setPinCodeFirstVisit, Unit)
  }
}
