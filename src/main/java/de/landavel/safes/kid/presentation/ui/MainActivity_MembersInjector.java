/*
 * Fills the injected fields of MainActivity. injectMembers resolves a UniversalEventHandler and a
 * BringToTopBroadcastReceiver from their providers and assigns each through a static helper. The
 * helpers write the activity's fields directly, so those fields must stay visible to this package.
 */
package de.landavel.safes.kid.presentation.ui;

import dagger.MembersInjector;

import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.kid.device.receiver.BringToTopBroadcastReceiver;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  private final Provider<BringToTopBroadcastReceiver> bringToTopBroadcastReceiverProvider;

  public MainActivity_MembersInjector(
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<BringToTopBroadcastReceiver> bringToTopBroadcastReceiverProvider) {
    this.universalEventHandlerProvider = universalEventHandlerProvider;
    this.bringToTopBroadcastReceiverProvider = bringToTopBroadcastReceiverProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<BringToTopBroadcastReceiver> bringToTopBroadcastReceiverProvider) {
    return new MainActivity_MembersInjector(universalEventHandlerProvider, bringToTopBroadcastReceiverProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The handler is assigned before the receiver. Every call resolves values from the providers
    // again, so calling injectMembers twice overwrites both fields.
    injectUniversalEventHandler(instance, universalEventHandlerProvider.get());
    injectBringToTopBroadcastReceiver(instance, bringToTopBroadcastReceiverProvider.get());
  }

  public static void injectUniversalEventHandler(MainActivity instance,
      UniversalEventHandler universalEventHandler) {
    // This is a plain field write with no null check; whatever the provider returned is stored.
    instance.universalEventHandler = universalEventHandler;
  }

  public static void injectBringToTopBroadcastReceiver(MainActivity instance,
      BringToTopBroadcastReceiver bringToTopBroadcastReceiver) {
    // Like the handler helper, this is static, so callers can set this one field without building
    // an injector.
    instance.bringToTopBroadcastReceiver = bringToTopBroadcastReceiver;
  }
}
