/*
 * Builds CheckPinCodeViewModel for Dagger from a single AuthInteractor provider: create wraps the
 * provider in a new factory, get() draws one interactor, and newInstance passes it to the view
 * model constructor.
 */
package de.landavel.safes.kid.authentication.presentation.ui.check_pin_code;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class CheckPinCodeViewModel_Factory implements Factory<CheckPinCodeViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  public CheckPinCodeViewModel_Factory(Provider<AuthInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CheckPinCodeViewModel get() {
    // Asks the provider again on each call, so two view models share one AuthInteractor only if
    // that provider is scoped.
    return newInstance(interactorProvider.get());
  }

  public static CheckPinCodeViewModel_Factory create(Provider<AuthInteractor> interactorProvider) {
    return new CheckPinCodeViewModel_Factory(interactorProvider);
  }

  public static CheckPinCodeViewModel newInstance(AuthInteractor interactor) {
    return new CheckPinCodeViewModel(interactor);
  }
}
