/*
 * Builds TermsOfServiceViewModel instances for dependency injection. The two stored providers are
 * read on every get() call, and their results go to newInstance, which calls the view model
 * constructor. create wraps the given providers in a new factory and keeps no cache. newInstance
 * serves callers that already hold both dependencies.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsOfServiceViewModel_Factory implements Factory<TermsOfServiceViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  public TermsOfServiceViewModel_Factory(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
  }

  @Override
  public TermsOfServiceViewModel get() {
    // Each call asks both providers again and returns a new view model. Whether its dependencies
    // are shared depends on how the providers are scoped.
    return newInstance(interactorProvider.get(), webEngageInteractorProvider.get());
  }

  public static TermsOfServiceViewModel_Factory create(
      Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    return new TermsOfServiceViewModel_Factory(interactorProvider, webEngageInteractorProvider);
  }

  public static TermsOfServiceViewModel newInstance(AuthInteractor interactor,
      WebEngageInteractor webEngageInteractor) {
    return new TermsOfServiceViewModel(interactor, webEngageInteractor);
  }
}
