/*
 * Builds PairingCodeViewModel instances for Dagger from two providers, one for AuthInteractor and
 * one for WebEngageInteractor. create stores them in a new factory. Each get call pulls one value
 * from each provider and passes them, in constructor order, to newInstance, which calls the
 * constructor. Callers that already have both interactors can call newInstance directly.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class PairingCodeViewModel_Factory implements Factory<PairingCodeViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  public PairingCodeViewModel_Factory(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
  }

  @Override
  public PairingCodeViewModel get() {
    // Two get calls build two separate view models. The providers, not this factory, decide
    // whether the interactors inside them are shared.
    return newInstance(interactorProvider.get(), webEngageInteractorProvider.get());
  }

  public static PairingCodeViewModel_Factory create(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    return new PairingCodeViewModel_Factory(interactorProvider, webEngageInteractorProvider);
  }

  public static PairingCodeViewModel newInstance(AuthInteractor interactor,
      WebEngageInteractor webEngageInteractor) {
    return new PairingCodeViewModel(interactor, webEngageInteractor);
  }
}
