/*
 * Supplies the StoreAndSyncBatteryState use case to Dagger, taking its BatteryRepository from the
 * injected provider at each get. The use case therefore sits directly on the repository with no
 * other dependency.
 */
package de.landavel.safes.kid.battery.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.battery.domain.repository.BatteryRepository;

import javax.inject.Provider;

public final class StoreAndSyncBatteryState_Factory implements Factory<StoreAndSyncBatteryState> {
  private final Provider<BatteryRepository> repositoryProvider;

  public StoreAndSyncBatteryState_Factory(Provider<BatteryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreAndSyncBatteryState get() {
    return newInstance(repositoryProvider.get());
  }

  public static StoreAndSyncBatteryState_Factory create(
      Provider<BatteryRepository> repositoryProvider) {
    return new StoreAndSyncBatteryState_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, bypassing the provider.
   */
  public static StoreAndSyncBatteryState newInstance(BatteryRepository repository) {
    return new StoreAndSyncBatteryState(repository);
  }
}
