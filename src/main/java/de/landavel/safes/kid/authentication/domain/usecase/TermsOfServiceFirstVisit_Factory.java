/*
 * Builds TermsOfServiceFirstVisit for Dagger. On each get() it takes an AuthRepository and an
 * ErrorHandler from the providers and passes them, repository first, to the constructor through
 * newInstance.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class TermsOfServiceFirstVisit_Factory implements Factory<TermsOfServiceFirstVisit> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public TermsOfServiceFirstVisit_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TermsOfServiceFirstVisit get() {
    // The order follows this use case's constructor, repository then handler. That is the reverse
    // of the SetTermsOfServiceFirstVisit factory.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static TermsOfServiceFirstVisit_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new TermsOfServiceFirstVisit_Factory(repositoryProvider, errorHandlerProvider);
  }

  /**
   * A static construction path for callers that already hold both dependencies.
   */
  public static TermsOfServiceFirstVisit newInstance(AuthRepository repository,
      ErrorHandler errorHandler) {
    return new TermsOfServiceFirstVisit(repository, errorHandler);
  }
}
