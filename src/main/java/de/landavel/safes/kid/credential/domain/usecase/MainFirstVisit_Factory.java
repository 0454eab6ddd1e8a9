/*
 * Supplies MainFirstVisit use cases to Dagger from an ErrorHandler provider and a
 * CredentialRepository provider. Neither provider is touched until get runs. get resolves the
 * error handler first and the repository second, then passes them in that order through
 * newInstance to the MainFirstVisit constructor.
 */
package de.landavel.safes.kid.credential.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;

import javax.inject.Provider;

public final class MainFirstVisit_Factory implements Factory<MainFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CredentialRepository> repositoryProvider;

  public MainFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainFirstVisit get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static MainFirstVisit_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider) {
    return new MainFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; the argument order
   * matches the constructor's.
   */
  public static MainFirstVisit newInstance(ErrorHandler errorHandler,
      CredentialRepository repository) {
    return new MainFirstVisit(errorHandler, repository);
  }
}
