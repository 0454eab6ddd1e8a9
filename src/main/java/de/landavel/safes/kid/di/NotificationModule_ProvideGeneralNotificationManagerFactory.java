/*
 * Builds NotificationManager objects for Dagger by passing a Context from an injected Provider
 * into NotificationModule.provideGeneralNotificationManager. The type is the app's own
 * NotificationManager from notification.domain.manager, not Android's class of the same name, so
 * the two must not be confused in imports.
 */
package de.landavel.safes.kid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.notification.domain.manager.NotificationManager;

import javax.inject.Provider;

public final class NotificationModule_ProvideGeneralNotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideGeneralNotificationManagerFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Each call asks the provider for a Context and runs the module method again, giving a new
    // result every time.
    return provideGeneralNotificationManager(module, contextProvider.get());
  }

  public static NotificationModule_ProvideGeneralNotificationManagerFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ProvideGeneralNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideGeneralNotificationManager(NotificationModule instance,
      Context context) {
    // A null from the module method makes checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralNotificationManager(context));
  }
}
