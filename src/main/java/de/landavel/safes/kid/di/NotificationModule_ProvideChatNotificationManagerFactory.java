/*
 * Builds ChatNotificationManager objects for Dagger by passing a Context from an injected Provider
 * into NotificationModule.provideChatNotificationManager. The get method and the static
 * provideChatNotificationManager share one body, so each get runs the module method again and
 * nothing is cached in this factory.
 */
package de.landavel.safes.kid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.notification.domain.manager.ChatNotificationManager;

import javax.inject.Provider;

public final class NotificationModule_ProvideChatNotificationManagerFactory implements Factory<ChatNotificationManager> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideChatNotificationManagerFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatNotificationManager get() {
    // The Context is taken from its provider on each call, not kept from construction.
    return provideChatNotificationManager(module, contextProvider.get());
  }

  public static NotificationModule_ProvideChatNotificationManagerFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ProvideChatNotificationManagerFactory(module, contextProvider);
  }

  public static ChatNotificationManager provideChatNotificationManager(NotificationModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null fails here and
    // not later where the manager is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChatNotificationManager(context));
  }
}
