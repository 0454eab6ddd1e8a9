/*
 * Supplies BatteryManagerImpl to Dagger from four providers: the Context, the battery broadcast
 * receiver, the battery interactor and the access repository. get reads each provider once per
 * call and passes the values to newInstance, which hands them to the constructor in that fixed
 * order. The receiver also takes its own BatteryInteractor. Whether that is the same object passed
 * here depends on what the interactor provider returns.
 */
package de.landavel.safes.kid.battery.device.manager;

import android.content.Context;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.battery.device.receiver.BatteryBroadcastReceiver;
import de.landavel.safes.kid.battery.domain.usecase.interactor.BatteryInteractor;

import javax.inject.Provider;

public final class BatteryManagerImpl_Factory implements Factory<BatteryManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BatteryBroadcastReceiver> batteryBroadcastReceiverProvider;

  private final Provider<BatteryInteractor> interactorProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public BatteryManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<BatteryBroadcastReceiver> batteryBroadcastReceiverProvider,
      Provider<BatteryInteractor> interactorProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.batteryBroadcastReceiverProvider = batteryBroadcastReceiverProvider;
    this.interactorProvider = interactorProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public BatteryManagerImpl get() {
    // The four gets run left to right on every call, so this factory keeps no dependency between
    // calls and each call constructs a new manager.
    return newInstance(contextProvider.get(), batteryBroadcastReceiverProvider.get(), interactorProvider.get(), accessRepositoryProvider.get());
  }

  public static BatteryManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<BatteryBroadcastReceiver> batteryBroadcastReceiverProvider,
      Provider<BatteryInteractor> interactorProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new BatteryManagerImpl_Factory(contextProvider, batteryBroadcastReceiverProvider, interactorProvider, accessRepositoryProvider);
  }

  /**
   * Static so callers that already hold resolved dependencies can construct the manager without
   * going through the providers.
   */
  public static BatteryManagerImpl newInstance(Context context,
      BatteryBroadcastReceiver batteryBroadcastReceiver, BatteryInteractor interactor,
      AccessRepository accessRepository) {
    return new BatteryManagerImpl(context, batteryBroadcastReceiver, interactor, accessRepository);
  }
}
