/*
 * Supplies SuccessfullyPairedViewModel to Dagger. The factory keeps an AuthInteractor provider,
 * get() takes one interactor from it, and newInstance hands that interactor to the view model
 * constructor.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class SuccessfullyPairedViewModel_Factory implements Factory<SuccessfullyPairedViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public SuccessfullyPairedViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SuccessfullyPairedViewModel get() {
    // A new view model is built on each call; whether it gets a fresh AuthInteractor depends on
    // how authInteractorProvider is scoped.
    return newInstance(authInteractorProvider.get());
  }

  public static SuccessfullyPairedViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    // Builds a new factory per call and does not touch the provider until get().
    return new SuccessfullyPairedViewModel_Factory(authInteractorProvider);
  }

  public static SuccessfullyPairedViewModel newInstance(AuthInteractor authInteractor) {
    return new SuccessfullyPairedViewModel(authInteractor);
  }
}
