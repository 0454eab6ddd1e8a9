/*
 * Builds WatchdogInteractor objects for Dagger from an ActivateWatchDog and a DeactivateWatchDog.
 * create wraps the two providers once when the graph is set up. Each get call then asks both
 * providers again and builds a new interactor. newInstance skips the providers and builds one
 * straight from dependencies that already exist.
 */
package de.landavel.safes.kid.watchdog.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.watchdog.domain.usecase.ActivateWatchDog;
import de.landavel.safes.kid.watchdog.domain.usecase.DeactivateWatchDog;

import javax.inject.Provider;

public final class WatchdogInteractor_Factory implements Factory<WatchdogInteractor> {
  private final Provider<ActivateWatchDog> activateWatchDogProvider;

  private final Provider<DeactivateWatchDog> deactivateWatchDogProvider;

  public WatchdogInteractor_Factory(Provider<ActivateWatchDog> activateWatchDogProvider,
      Provider<DeactivateWatchDog> deactivateWatchDogProvider) {
    this.activateWatchDogProvider = activateWatchDogProvider;
    this.deactivateWatchDogProvider = deactivateWatchDogProvider;
  }

  /**
   * Whether two interactors share the same use-case objects depends only on how the supplied
   * providers are scoped. get itself caches nothing.
   */
  @Override
  public WatchdogInteractor get() {
    return newInstance(activateWatchDogProvider.get(), deactivateWatchDogProvider.get());
  }

  public static WatchdogInteractor_Factory create(
      Provider<ActivateWatchDog> activateWatchDogProvider,
      Provider<DeactivateWatchDog> deactivateWatchDogProvider) {
    return new WatchdogInteractor_Factory(activateWatchDogProvider, deactivateWatchDogProvider);
  }

  /**
   * Arguments pass straight through in constructor order, activation first and deactivation
   * second, with no null checks.
   */
  public static WatchdogInteractor newInstance(ActivateWatchDog activateWatchDog,
      DeactivateWatchDog deactivateWatchDog) {
    return new WatchdogInteractor(activateWatchDog, deactivateWatchDog);
  }
}
