/*
 * Supplies SetNotificationFirstVisit objects to Dagger using an ErrorHandler provider and a
 * NotificationsRepository provider. The constructor or create() only stores the providers. Each
 * get() call then resolves both of them and passes the results to newInstance, which invokes the
 * SetNotificationFirstVisit constructor.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository;

import javax.inject.Provider;

public final class SetNotificationFirstVisit_Factory implements Factory<SetNotificationFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  public SetNotificationFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetNotificationFirstVisit get() {
    // Both providers are queried on each call, and a new SetNotificationFirstVisit is returned
    // every time.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so the ErrorHandler and NotificationsRepository
   * are not requested until get() runs.
   */
  public static SetNotificationFirstVisit_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    return new SetNotificationFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, bypassing the providers.
   */
  public static SetNotificationFirstVisit newInstance(ErrorHandler errorHandler,
      NotificationsRepository repository) {
    return new SetNotificationFirstVisit(errorHandler, repository);
  }
}
