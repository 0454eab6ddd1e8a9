/*
 * Supplies ChooseRoleViewModel instances for Dagger from a single AuthInteractor provider. get
 * fetches an interactor on each call and passes it through newInstance to the constructor; create
 * is the static entry that wraps the provider.
 */
package de.landavel.safes.kid.authentication.presentation.ui.choose_role;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class ChooseRoleViewModel_Factory implements Factory<ChooseRoleViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  public ChooseRoleViewModel_Factory(Provider<AuthInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChooseRoleViewModel get() {
    // Nothing is cached, so every get call builds a new view model.
    return newInstance(interactorProvider.get());
  }

  public static ChooseRoleViewModel_Factory create(Provider<AuthInteractor> interactorProvider) {
    return new ChooseRoleViewModel_Factory(interactorProvider);
  }

  public static ChooseRoleViewModel newInstance(AuthInteractor interactor) {
    return new ChooseRoleViewModel(interactor);
  }
}
