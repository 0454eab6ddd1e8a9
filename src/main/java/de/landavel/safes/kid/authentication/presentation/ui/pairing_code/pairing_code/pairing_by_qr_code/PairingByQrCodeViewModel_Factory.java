/*
 * Builds PairingByQrCodeViewModel instances for dependency injection. The two stored providers are
 * read on every get() call, and their results go to newInstance, which calls the view model
 * constructor. create wraps the given providers in a new factory and keeps no cache. newInstance
 * lets callers that already hold both dependencies skip the providers.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PairingByQrCodeViewModel_Factory implements Factory<PairingByQrCodeViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  public PairingByQrCodeViewModel_Factory(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
  }

  @Override
  public PairingByQrCodeViewModel get() {
    // Each call asks both providers again and returns a new view model. Whether its two
    // dependencies are shared with other instances depends on how those providers are scoped.
    return newInstance(interactorProvider.get(), webEngageInteractorProvider.get());
  }

  public static PairingByQrCodeViewModel_Factory create(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    return new PairingByQrCodeViewModel_Factory(interactorProvider, webEngageInteractorProvider);
  }

  public static PairingByQrCodeViewModel newInstance(AuthInteractor interactor,
      WebEngageInteractor webEngageInteractor) {
    return new PairingByQrCodeViewModel(interactor, webEngageInteractor);
  }
}
