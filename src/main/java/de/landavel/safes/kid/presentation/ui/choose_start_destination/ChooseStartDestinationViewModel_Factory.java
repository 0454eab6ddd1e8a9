/*
 * Supplies ChooseStartDestinationViewModel instances to the Dagger graph. Each get() pulls a fresh
 * AppInteractor from the stored provider and passes it to the constructor through newInstance.
 * create wraps a provider in a new factory, and newInstance can also be called directly when an
 * AppInteractor is already at hand.
 */
package de.landavel.safes.kid.presentation.ui.choose_start_destination;

import dagger.internal.Factory;

import de.landavel.safes.kid.domain.usecase.interactor.AppInteractor;

import javax.inject.Provider;

public final class ChooseStartDestinationViewModel_Factory implements Factory<ChooseStartDestinationViewModel> {
  private final Provider<AppInteractor> appInteractorProvider;

  public ChooseStartDestinationViewModel_Factory(Provider<AppInteractor> appInteractorProvider) {
    this.appInteractorProvider = appInteractorProvider;
  }

  @Override
  public ChooseStartDestinationViewModel get() {
    // The provider is asked again on every call, so whether instances share an AppInteractor
    // depends on that provider's scope.
    return newInstance(appInteractorProvider.get());
  }

  public static ChooseStartDestinationViewModel_Factory create(
      Provider<AppInteractor> appInteractorProvider) {
    return new ChooseStartDestinationViewModel_Factory(appInteractorProvider);
  }

  public static ChooseStartDestinationViewModel newInstance(AppInteractor appInteractor) {
    return new ChooseStartDestinationViewModel(appInteractor);
  }
}
