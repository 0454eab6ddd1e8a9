/*
 * Supplies ShouldBeNotifiedForDownloadOfflineDbs objects to Dagger, built from an ErrorHandler and
 * a NotificationsRepository. Both providers are stored unresolved. get() pulls one value from
 * each, error handler first, and passes them to newInstance, the single call site of the
 * ShouldBeNotifiedForDownloadOfflineDbs constructor.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository;

import javax.inject.Provider;

public final class ShouldBeNotifiedForDownloadOfflineDbs_Factory implements Factory<ShouldBeNotifiedForDownloadOfflineDbs> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  public ShouldBeNotifiedForDownloadOfflineDbs_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShouldBeNotifiedForDownloadOfflineDbs get() {
    // No caching happens here, so each call yields a separate
    // ShouldBeNotifiedForDownloadOfflineDbs built from the providers' current values.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static wrapper that returns a new factory holding the two providers. Nothing is resolved at
   * this point.
   */
  public static ShouldBeNotifiedForDownloadOfflineDbs_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    return new ShouldBeNotifiedForDownloadOfflineDbs_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Constructs the use case directly from existing objects. The parameter order must match its
   * constructor.
   */
  public static ShouldBeNotifiedForDownloadOfflineDbs newInstance(ErrorHandler errorHandler,
      NotificationsRepository repository) {
    return new ShouldBeNotifiedForDownloadOfflineDbs(errorHandler, repository);
  }
}
