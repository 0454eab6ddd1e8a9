/*
 * Creates FeaturesViewModel objects for Dagger by resolving a WebEngageInteractor from its
 * provider each time get() runs and passing it to the constructor through newInstance.
 */
package de.landavel.safes.kid.features.presentation;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;

import javax.inject.Provider;

public final class FeaturesViewModel_Factory implements Factory<FeaturesViewModel> {
  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  public FeaturesViewModel_Factory(Provider<WebEngageInteractor> webEngageInteractorProvider) {
    this.webEngageInteractorProvider = webEngageInteractorProvider;
  }

  @Override
  public FeaturesViewModel get() {
    return newInstance(webEngageInteractorProvider.get());
  }

  public static FeaturesViewModel_Factory create(
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    return new FeaturesViewModel_Factory(webEngageInteractorProvider);
  }

  /**
   * Builds the view model from an interactor that has already been resolved, without going through
   * the provider.
   */
  public static FeaturesViewModel newInstance(WebEngageInteractor webEngageInteractor) {
    return new FeaturesViewModel(webEngageInteractor);
  }
}
