/*
 * Wraps a ChooseStartDestination in a new AppInteractor. get asks the injected Provider for the
 * use case each time and passes it to newInstance, so whether interactors share one
 * ChooseStartDestination depends only on what that provider returns.
 */
package de.landavel.safes.kid.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.domain.usecase.ChooseStartDestination;

import javax.inject.Provider;

public final class AppInteractor_Factory implements Factory<AppInteractor> {
  private final Provider<ChooseStartDestination> chooseStartDestinationProvider;

  public AppInteractor_Factory(Provider<ChooseStartDestination> chooseStartDestinationProvider) {
    this.chooseStartDestinationProvider = chooseStartDestinationProvider;
  }

  @Override
  public AppInteractor get() {
    // A new AppInteractor is built on every call; this factory keeps none.
    return newInstance(chooseStartDestinationProvider.get());
  }

  public static AppInteractor_Factory create(
      Provider<ChooseStartDestination> chooseStartDestinationProvider) {
    return new AppInteractor_Factory(chooseStartDestinationProvider);
  }

  public static AppInteractor newInstance(ChooseStartDestination chooseStartDestination) {
    return new AppInteractor(chooseStartDestination);
  }
}
