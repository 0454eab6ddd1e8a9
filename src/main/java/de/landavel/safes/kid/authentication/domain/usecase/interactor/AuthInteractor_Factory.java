/*
 * Supplies AuthInteractor instances to Dagger. The constructor stores one Provider per use case,
 * and get() draws one object from each and hands all nine to newInstance, which calls the
 * AuthInteractor constructor. create is the static way to wire the factory. In this file only
 * newInstance calls that constructor, so any change to AuthInteractor's parameter list must be
 * mirrored in the fields, in both parameter lists and in the two argument lists.
 */
package de.landavel.safes.kid.authentication.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.usecase.CheckPinCode;
import de.landavel.safes.kid.authentication.domain.usecase.PairDevice;
import de.landavel.safes.kid.authentication.domain.usecase.PairedSuccessfullyConfirm;
import de.landavel.safes.kid.authentication.domain.usecase.PinCodeFirstVisit;
import de.landavel.safes.kid.authentication.domain.usecase.SetChooseRoleFirstVisit;
import de.landavel.safes.kid.authentication.domain.usecase.SetCheckPinCodeFirstVisit;
import de.landavel.safes.kid.authentication.domain.usecase.SetPairedSuccessfullyConfirm;
import de.landavel.safes.kid.authentication.domain.usecase.SetTermsOfServiceFirstVisit;
import de.landavel.safes.kid.authentication.domain.usecase.TermsOfServiceFirstVisit;

import javax.inject.Provider;

/**
 * Builds an AuthInteractor from nine providers. Every get() asks each provider again, so whether
 * the use cases are shared between interactors depends only on how those providers are scoped.
 */
public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  /**
   * Each field is final and set once in the constructor. None is checked for null there, so a null
   * provider only shows up as a NullPointerException when get() runs.
   */
  private final Provider<PairDevice> pairDeviceProvider;

  private final Provider<SetTermsOfServiceFirstVisit> setTermsOfServiceFirstVisitProvider;

  private final Provider<TermsOfServiceFirstVisit> termsOfServiceFirstVisitProvider;

  private final Provider<PinCodeFirstVisit> pinCodeFirstVisitProvider;

  /**
   * Holds a SetCheckPinCodeFirstVisit even though the name follows pinCodeFirstVisit. What ties it
   * to AuthInteractor is the fifth position in every argument list, not the name.
   */
  private final Provider<SetCheckPinCodeFirstVisit> setPinCodeFirstVisitProvider;

  private final Provider<CheckPinCode> checkPinCodeProvider;

  private final Provider<PairedSuccessfullyConfirm> pairedSuccessfullyConfirmProvider;

  private final Provider<SetPairedSuccessfullyConfirm> setPairedSuccessfullyConfirmProvider;

  private final Provider<SetChooseRoleFirstVisit> setChooseRoleFirstVisitProvider;

  /**
   * Takes the providers in the same order as AuthInteractor's constructor, so the fields, create
   * and get() line up position by position.
   */
  public AuthInteractor_Factory(Provider<PairDevice> pairDeviceProvider,
      Provider<SetTermsOfServiceFirstVisit> setTermsOfServiceFirstVisitProvider,
      Provider<TermsOfServiceFirstVisit> termsOfServiceFirstVisitProvider,
      Provider<PinCodeFirstVisit> pinCodeFirstVisitProvider,
      Provider<SetCheckPinCodeFirstVisit> setPinCodeFirstVisitProvider,
      Provider<CheckPinCode> checkPinCodeProvider,
      Provider<PairedSuccessfullyConfirm> pairedSuccessfullyConfirmProvider,
      Provider<SetPairedSuccessfullyConfirm> setPairedSuccessfullyConfirmProvider,
      Provider<SetChooseRoleFirstVisit> setChooseRoleFirstVisitProvider) {
    this.pairDeviceProvider = pairDeviceProvider;
    this.setTermsOfServiceFirstVisitProvider = setTermsOfServiceFirstVisitProvider;
    this.termsOfServiceFirstVisitProvider = termsOfServiceFirstVisitProvider;
    this.pinCodeFirstVisitProvider = pinCodeFirstVisitProvider;
    this.setPinCodeFirstVisitProvider = setPinCodeFirstVisitProvider;
    this.checkPinCodeProvider = checkPinCodeProvider;
    this.pairedSuccessfullyConfirmProvider = pairedSuccessfullyConfirmProvider;
    this.setPairedSuccessfullyConfirmProvider = setPairedSuccessfullyConfirmProvider;
    this.setChooseRoleFirstVisitProvider = setChooseRoleFirstVisitProvider;
  }

  @Override
  public AuthInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // pairDeviceProvider to setChooseRoleFirstVisitProvider. If one throws, the ones after it are
    // not asked and no AuthInteractor is built.
    return newInstance(pairDeviceProvider.get(), setTermsOfServiceFirstVisitProvider.get(), termsOfServiceFirstVisitProvider.get(), pinCodeFirstVisitProvider.get(), setPinCodeFirstVisitProvider.get(), checkPinCodeProvider.get(), pairedSuccessfullyConfirmProvider.get(), setPairedSuccessfullyConfirmProvider.get(), setChooseRoleFirstVisitProvider.get());
  }

  /**
   * Returns a new factory on every call, with no caching, unlike the key factories that hand back
   * one shared instance. The providers are not asked here, only when get() runs.
   */
  public static AuthInteractor_Factory create(Provider<PairDevice> pairDeviceProvider,
      Provider<SetTermsOfServiceFirstVisit> setTermsOfServiceFirstVisitProvider,
      Provider<TermsOfServiceFirstVisit> termsOfServiceFirstVisitProvider,
      Provider<PinCodeFirstVisit> pinCodeFirstVisitProvider,
      Provider<SetCheckPinCodeFirstVisit> setPinCodeFirstVisitProvider,
      Provider<CheckPinCode> checkPinCodeProvider,
      Provider<PairedSuccessfullyConfirm> pairedSuccessfullyConfirmProvider,
      Provider<SetPairedSuccessfullyConfirm> setPairedSuccessfullyConfirmProvider,
      Provider<SetChooseRoleFirstVisit> setChooseRoleFirstVisitProvider) {
    return new AuthInteractor_Factory(pairDeviceProvider, setTermsOfServiceFirstVisitProvider, termsOfServiceFirstVisitProvider, pinCodeFirstVisitProvider, setPinCodeFirstVisitProvider, checkPinCodeProvider, pairedSuccessfullyConfirmProvider, setPairedSuccessfullyConfirmProvider, setChooseRoleFirstVisitProvider);
  }

  /**
   * Lets a caller that already holds all nine use cases build an AuthInteractor directly. The
   * argument order must match the constructor, and since all nine types differ, a mismatch fails
   * to compile.
   */
  public static AuthInteractor newInstance(PairDevice pairDevice,
      SetTermsOfServiceFirstVisit setTermsOfServiceFirstVisit,
      TermsOfServiceFirstVisit termsOfServiceFirstVisit, PinCodeFirstVisit pinCodeFirstVisit,
      SetCheckPinCodeFirstVisit setPinCodeFirstVisit, CheckPinCode checkPinCode,
      PairedSuccessfullyConfirm pairedSuccessfullyConfirm,
      SetPairedSuccessfullyConfirm setPairedSuccessfullyConfirm,
      SetChooseRoleFirstVisit setChooseRoleFirstVisit) {
    // No null check happens here; whatever arrives is passed straight to the constructor.
    return new AuthInteractor(pairDevice, setTermsOfServiceFirstVisit, termsOfServiceFirstVisit, pinCodeFirstVisit, setPinCodeFirstVisit, checkPinCode, pairedSuccessfullyConfirm, setPairedSuccessfullyConfirm, setChooseRoleFirstVisit);
  }
}
