/*
 * Groups the authentication use cases into one injectable object. A view model then takes a single
 * dependency and reaches each use case through a property, for example interactor.checkPinCode.
 */
package de.landavel.safes.kid.authentication.domain.usecase.interactor

import de.landavel.safes.kid.authentication.domain.usecase.CheckPinCode
import de.landavel.safes.kid.authentication.domain.usecase.PairDevice
import de.landavel.safes.kid.authentication.domain.usecase.PairedSuccessfullyConfirm
import de.landavel.safes.kid.authentication.domain.usecase.PinCodeFirstVisit
import de.landavel.safes.kid.authentication.domain.usecase.SetChooseRoleFirstVisit
import de.landavel.safes.kid.authentication.domain.usecase.SetCheckPinCodeFirstVisit
import de.landavel.safes.kid.authentication.domain.usecase.SetPairedSuccessfullyConfirm
import de.landavel.safes.kid.authentication.domain.usecase.SetTermsOfServiceFirstVisit
import de.landavel.safes.kid.authentication.domain.usecase.TermsOfServiceFirstVisit

import javax.inject.Inject

/**
 * The class only holds its constructor-injected use cases and has no logic of its own. The
 * property setPinCodeFirstVisit has the type SetCheckPinCodeFirstVisit.
 */
class AuthInteractor @Inject constructor(
  val pairDevice: PairDevice,
  val setTermsOfServiceFirstVisit: SetTermsOfServiceFirstVisit,
  val termsOfServiceFirstVisit: TermsOfServiceFirstVisit,
  val pinCodeFirstVisit: PinCodeFirstVisit,
  val setPinCodeFirstVisit: SetCheckPinCodeFirstVisit,
  val checkPinCode: CheckPinCode,

  val pairedSuccessfullyConfirm: PairedSuccessfullyConfirm,
  val setPairedSuccessfullyConfirm: SetPairedSuccessfullyConfirm,
  val setChooseRoleFirstVisit: SetChooseRoleFirstVisit,
)
