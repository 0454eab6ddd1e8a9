/*
 * Supplies PairedSuccessfullyConfirm to Dagger. get() resolves an AuthRepository and an
 * ErrorHandler from its providers and hands them to newInstance, which constructs the use case.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class PairedSuccessfullyConfirm_Factory implements Factory<PairedSuccessfullyConfirm> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PairedSuccessfullyConfirm_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PairedSuccessfullyConfirm get() {
    // Unlike the Set factories in this package, the repository comes before the error handler
    // here, matching this use case's constructor. Keep that order if the parameters change.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static PairedSuccessfullyConfirm_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    // Returns a fresh factory on each call.
    return new PairedSuccessfullyConfirm_Factory(repositoryProvider, errorHandlerProvider);
  }

  public static PairedSuccessfullyConfirm newInstance(AuthRepository repository,
      ErrorHandler errorHandler) {
    return new PairedSuccessfullyConfirm(repository, errorHandler);
  }
}
