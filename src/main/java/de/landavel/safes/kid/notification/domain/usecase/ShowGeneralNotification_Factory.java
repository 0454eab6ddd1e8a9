/*
 * Creates ShowGeneralNotification objects, each built around a NotificationManager that the single
 * stored provider supplies. get() resolves the manager and passes it to newInstance, which calls
 * the constructor.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.notification.domain.manager.NotificationManager;

import javax.inject.Provider;

public final class ShowGeneralNotification_Factory implements Factory<ShowGeneralNotification> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public ShowGeneralNotification_Factory(Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public ShowGeneralNotification get() {
    // The provider is queried again on every call, so whether managers are shared depends on how
    // NotificationManager is bound.
    return newInstance(notificationManagerProvider.get());
  }

  public static ShowGeneralNotification_Factory create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new ShowGeneralNotification_Factory(notificationManagerProvider);
  }

  public static ShowGeneralNotification newInstance(NotificationManager notificationManager) {
    // Builds the use case directly around a manager the caller supplies.
    return new ShowGeneralNotification(notificationManager);
  }
}
