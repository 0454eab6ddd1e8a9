/*
 * Builds DeactivateWatchDog use cases around a WatchDogManager taken from a provider. get()
 * resolves the manager and passes it to newInstance(), which calls the constructor.
 */
package de.landavel.safes.kid.watchdog.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.watchdog.domain.manager.WatchDogManager;

import javax.inject.Provider;

public final class DeactivateWatchDog_Factory implements Factory<DeactivateWatchDog> {
  private final Provider<WatchDogManager> managerProvider;

  public DeactivateWatchDog_Factory(Provider<WatchDogManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DeactivateWatchDog get() {
    return newInstance(managerProvider.get());
  }

  public static DeactivateWatchDog_Factory create(Provider<WatchDogManager> managerProvider) {
    return new DeactivateWatchDog_Factory(managerProvider);
  }

  /**
   * Public and static so a caller already holding a WatchDogManager can build the use case without
   * going through a provider.
   */
  public static DeactivateWatchDog newInstance(WatchDogManager manager) {
    return new DeactivateWatchDog(manager);
  }
}
