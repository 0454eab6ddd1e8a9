/*
 * Creates SetPairedSuccessfullyConfirm for Dagger from an ErrorHandler provider and an
 * AuthRepository provider. Both are resolved only when get() is called and are passed, error
 * handler first, to the constructor through newInstance.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class SetPairedSuccessfullyConfirm_Factory implements Factory<SetPairedSuccessfullyConfirm> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public SetPairedSuccessfullyConfirm_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPairedSuccessfullyConfirm get() {
    // Swapping these two calls would not compile, since newInstance takes an ErrorHandler and then
    // an AuthRepository, which are distinct types.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetPairedSuccessfullyConfirm_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new SetPairedSuccessfullyConfirm_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case without Dagger when both dependencies are already constructed.
   */
  public static SetPairedSuccessfullyConfirm newInstance(ErrorHandler errorHandler,
      AuthRepository repository) {
    return new SetPairedSuccessfullyConfirm(errorHandler, repository);
  }
}
