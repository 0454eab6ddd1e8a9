/*
 * Supplies BatteryBroadcastReceiver to Dagger. It resolves the single BatteryInteractor dependency
 * from the injected provider on each get and passes it to the receiver's constructor through
 * newInstance.
 */
package de.landavel.safes.kid.battery.device.receiver;

import dagger.internal.Factory;

import de.landavel.safes.kid.battery.domain.usecase.interactor.BatteryInteractor;

import javax.inject.Provider;

public final class BatteryBroadcastReceiver_Factory implements Factory<BatteryBroadcastReceiver> {
  private final Provider<BatteryInteractor> batteryInteractorProvider;

  public BatteryBroadcastReceiver_Factory(Provider<BatteryInteractor> batteryInteractorProvider) {
    this.batteryInteractorProvider = batteryInteractorProvider;
  }

  @Override
  public BatteryBroadcastReceiver get() {
    // The factory holds no built receiver, so nothing here stops two calls from yielding two
    // separate receivers.
    return newInstance(batteryInteractorProvider.get());
  }

  public static BatteryBroadcastReceiver_Factory create(
      Provider<BatteryInteractor> batteryInteractorProvider) {
    return new BatteryBroadcastReceiver_Factory(batteryInteractorProvider);
  }

  public static BatteryBroadcastReceiver newInstance(BatteryInteractor batteryInteractor) {
    return new BatteryBroadcastReceiver(batteryInteractor);
  }
}
