/*
 * Creates CheckPinCode use cases for Dagger. On every get() call it pulls an ErrorHandler and an
 * AuthRepository from the stored providers and passes them, in that order, to the CheckPinCode
 * constructor through newInstance.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class CheckPinCode_Factory implements Factory<CheckPinCode> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public CheckPinCode_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckPinCode get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  /**
   * Works the same as the constructor. Each call returns a new factory rather than a shared one,
   * because the factory holds provider state.
   */
  public static CheckPinCode_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new CheckPinCode_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static CheckPinCode newInstance(ErrorHandler errorHandler, AuthRepository repository) {
    return new CheckPinCode(errorHandler, repository);
  }
}
