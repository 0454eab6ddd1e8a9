/*
 * Creates ForceUpdateViewModel instances from a provider of UpdateInteractor. get() resolves the
 * interactor and calls newInstance(), which runs the constructor.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update;

import dagger.internal.Factory;

import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor;

import javax.inject.Provider;

public final class ForceUpdateViewModel_Factory implements Factory<ForceUpdateViewModel> {
  private final Provider<UpdateInteractor> interactorProvider;

  public ForceUpdateViewModel_Factory(Provider<UpdateInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ForceUpdateViewModel get() {
    // A fresh view model is built on each call, and the interactor provider is queried each time
    // as well.
    return newInstance(interactorProvider.get());
  }

  public static ForceUpdateViewModel_Factory create(
      Provider<UpdateInteractor> interactorProvider) {
    return new ForceUpdateViewModel_Factory(interactorProvider);
  }

  public static ForceUpdateViewModel newInstance(UpdateInteractor interactor) {
    return new ForceUpdateViewModel(interactor);
  }
}
