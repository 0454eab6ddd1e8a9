/*
 * Builds ActivateWatchDog use cases around a WatchDogManager. get() asks the manager provider for
 * an instance and passes it to newInstance(), which invokes the constructor.
 */
package de.landavel.safes.kid.watchdog.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.watchdog.domain.manager.WatchDogManager;

import javax.inject.Provider;

public final class ActivateWatchDog_Factory implements Factory<ActivateWatchDog> {
  private final Provider<WatchDogManager> managerProvider;

  public ActivateWatchDog_Factory(Provider<WatchDogManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ActivateWatchDog get() {
    // Every call returns a new ActivateWatchDog, so the factory keeps no use case instance between
    // calls.
    return newInstance(managerProvider.get());
  }

  public static ActivateWatchDog_Factory create(Provider<WatchDogManager> managerProvider) {
    return new ActivateWatchDog_Factory(managerProvider);
  }

  public static ActivateWatchDog newInstance(WatchDogManager manager) {
    return new ActivateWatchDog(manager);
  }
}
