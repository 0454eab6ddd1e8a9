/*
 * Supplies BatteryInteractor to Dagger with its only dependency, the StoreAndSyncBatteryState use
 * case, read from the provider on every get. This places the interactor one step above the use
 * case, which in turn wraps BatteryRepository.
 */
package de.landavel.safes.kid.battery.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.battery.domain.usecase.StoreAndSyncBatteryState;

import javax.inject.Provider;

public final class BatteryInteractor_Factory implements Factory<BatteryInteractor> {
  private final Provider<StoreAndSyncBatteryState> storeAndSyncBatteryStateProvider;

  public BatteryInteractor_Factory(
      Provider<StoreAndSyncBatteryState> storeAndSyncBatteryStateProvider) {
    this.storeAndSyncBatteryStateProvider = storeAndSyncBatteryStateProvider;
  }

  @Override
  public BatteryInteractor get() {
    // A new interactor is constructed per call. The factory holds only the provider, never a built
    // interactor.
    return newInstance(storeAndSyncBatteryStateProvider.get());
  }

  public static BatteryInteractor_Factory create(
      Provider<StoreAndSyncBatteryState> storeAndSyncBatteryStateProvider) {
    return new BatteryInteractor_Factory(storeAndSyncBatteryStateProvider);
  }

  public static BatteryInteractor newInstance(StoreAndSyncBatteryState storeAndSyncBatteryState) {
    return new BatteryInteractor(storeAndSyncBatteryState);
  }
}
