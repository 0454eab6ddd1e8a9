/*
 * Supplies ShowChatNotification objects to Dagger from one ChatNotificationManager provider. The
 * constructor and create() store that provider. get() resolves it and passes the manager to
 * newInstance, which calls the ShowChatNotification constructor.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.notification.domain.manager.ChatNotificationManager;

import javax.inject.Provider;

public final class ShowChatNotification_Factory implements Factory<ShowChatNotification> {
  private final Provider<ChatNotificationManager> notificationManagerProvider;

  public ShowChatNotification_Factory(
      Provider<ChatNotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public ShowChatNotification get() {
    // Each call creates a new ShowChatNotification. Whether the ChatNotificationManager is shared
    // depends only on the provider.
    return newInstance(notificationManagerProvider.get());
  }

  public static ShowChatNotification_Factory create(
      Provider<ChatNotificationManager> notificationManagerProvider) {
    return new ShowChatNotification_Factory(notificationManagerProvider);
  }

  /**
   * Allows building a ShowChatNotification from an existing manager without a provider.
   */
  public static ShowChatNotification newInstance(ChatNotificationManager notificationManager) {
    return new ShowChatNotification(notificationManager);
  }
}
