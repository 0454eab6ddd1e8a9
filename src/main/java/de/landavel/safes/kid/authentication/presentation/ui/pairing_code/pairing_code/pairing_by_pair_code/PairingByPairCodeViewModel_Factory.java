/*
 * Supplies PairingByPairCodeViewModel to Dagger from two providers, one for AuthInteractor and one
 * for WebEngageInteractor. get() asks both and passes the two results to newInstance, which calls
 * the view model constructor with them in that order.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class PairingByPairCodeViewModel_Factory implements Factory<PairingByPairCodeViewModel> {
  /**
   * Both providers are stored as given, without null checks, so a null one fails only when get()
   * runs.
   */
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  public PairingByPairCodeViewModel_Factory(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
  }

  @Override
  public PairingByPairCodeViewModel get() {
    // The AuthInteractor provider is asked first; if it throws, the WebEngageInteractor provider
    // is not asked at all.
    return newInstance(interactorProvider.get(), webEngageInteractorProvider.get());
  }

  public static PairingByPairCodeViewModel_Factory create(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    // Each call returns a fresh factory; neither provider is asked until get().
    return new PairingByPairCodeViewModel_Factory(interactorProvider, webEngageInteractorProvider);
  }

  public static PairingByPairCodeViewModel newInstance(AuthInteractor interactor,
      WebEngageInteractor webEngageInteractor) {
    // The argument order matches the constructor; since the two types differ, swapping them would
    // not compile.
    return new PairingByPairCodeViewModel(interactor, webEngageInteractor);
  }
}
