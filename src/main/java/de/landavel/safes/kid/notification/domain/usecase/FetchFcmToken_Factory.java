/*
 * Supplies FetchFcmToken objects to Dagger by combining an ErrorHandler provider and an
 * FCMRepository provider. The constructor or create() stores both providers. get() resolves each
 * of them and hands the results to newInstance, which passes them to the FetchFcmToken
 * constructor, error handler first and repository second.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.notification.domain.repository.FCMRepository;

import javax.inject.Provider;

public final class FetchFcmToken_Factory implements Factory<FetchFcmToken> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FCMRepository> repositoryProvider;

  public FetchFcmToken_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchFcmToken get() {
    // Nothing is cached here, so every call constructs a fresh FetchFcmToken.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static FetchFcmToken_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> repositoryProvider) {
    return new FetchFcmToken_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Argument order must match the FetchFcmToken constructor, which takes the error handler before
   * the repository.
   */
  public static FetchFcmToken newInstance(ErrorHandler errorHandler, FCMRepository repository) {
    return new FetchFcmToken(errorHandler, repository);
  }
}
