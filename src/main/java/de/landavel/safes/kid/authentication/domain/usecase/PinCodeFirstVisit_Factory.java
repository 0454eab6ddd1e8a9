/*
 * Builds PinCodeFirstVisit instances for Dagger. On each get() it resolves an AuthRepository and
 * an ErrorHandler from the stored providers and passes them, repository first, to the constructor
 * through newInstance.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class PinCodeFirstVisit_Factory implements Factory<PinCodeFirstVisit> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Holds the providers without calling them, so creating the factory resolves no dependencies.
   */
  public PinCodeFirstVisit_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PinCodeFirstVisit get() {
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static PinCodeFirstVisit_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new PinCodeFirstVisit_Factory(repositoryProvider, errorHandlerProvider);
  }

  /**
   * A direct construction path for callers that hold real objects instead of providers.
   */
  public static PinCodeFirstVisit newInstance(AuthRepository repository,
      ErrorHandler errorHandler) {
    return new PinCodeFirstVisit(repository, errorHandler);
  }
}
