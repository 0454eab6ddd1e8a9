/*
 * Builds ChromeBookSetupViewModel for Dagger from a ChromeBookInteractor. get() resolves the
 * interactor provider on each call and passes the result to newInstance, which calls the
 * constructor. create() wraps the provider without resolving it.
 */
package de.landavel.safes.kid.chromebook.presentation.ui.chromebook;

import dagger.internal.Factory;

import de.landavel.safes.kid.chromebook.domain.usecase.interactor.ChromeBookInteractor;

import javax.inject.Provider;

public final class ChromeBookSetupViewModel_Factory implements Factory<ChromeBookSetupViewModel> {
  private final Provider<ChromeBookInteractor> interactorProvider;

  public ChromeBookSetupViewModel_Factory(Provider<ChromeBookInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChromeBookSetupViewModel get() {
    // A fresh interactor is requested for each view model, unless the provider itself returns a
    // shared one.
    return newInstance(interactorProvider.get());
  }

  public static ChromeBookSetupViewModel_Factory create(
      Provider<ChromeBookInteractor> interactorProvider) {
    return new ChromeBookSetupViewModel_Factory(interactorProvider);
  }

  public static ChromeBookSetupViewModel newInstance(ChromeBookInteractor interactor) {
    return new ChromeBookSetupViewModel(interactor);
  }
}
