/*
 * Supplies SetMainFirstVisit use cases to Dagger in the same way the MainFirstVisit factory does.
 * It holds an ErrorHandler provider and a CredentialRepository provider and resolves both only
 * when get runs. It then passes them through newInstance to the SetMainFirstVisit constructor.
 */
package de.landavel.safes.kid.credential.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;

import javax.inject.Provider;

public final class SetMainFirstVisit_Factory implements Factory<SetMainFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CredentialRepository> repositoryProvider;

  public SetMainFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetMainFirstVisit get() {
    // Each call resolves both providers, the error handler first, and returns a new
    // SetMainFirstVisit rather than a cached one.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetMainFirstVisit_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider) {
    return new SetMainFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SetMainFirstVisit newInstance(ErrorHandler errorHandler,
      CredentialRepository repository) {
    return new SetMainFirstVisit(errorHandler, repository);
  }
}
