/*
 * Fills AlwaysOnService's notificationInteractor field after the service object exists, since this
 * injection works on fields rather than through the constructor. injectMembers fetches a
 * NotificationInteractor from the stored provider and hands it to the static
 * injectNotificationInteractor. That method writes the field directly, so the field must be
 * reachable from this package.
 */
package de.landavel.safes.kid.service;

import dagger.MembersInjector;

import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor;

import javax.inject.Provider;

public final class AlwaysOnService_MembersInjector implements MembersInjector<AlwaysOnService> {
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public AlwaysOnService_MembersInjector(
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  public static MembersInjector<AlwaysOnService> create(
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new AlwaysOnService_MembersInjector(notificationInteractorProvider);
  }

  @Override
  public void injectMembers(AlwaysOnService instance) {
    injectNotificationInteractor(instance, notificationInteractorProvider.get());
  }

  public static void injectNotificationInteractor(AlwaysOnService instance,
      NotificationInteractor notificationInteractor) {
    instance.notificationInteractor = notificationInteractor;
  }
}
