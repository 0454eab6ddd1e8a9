/*
 * Supplies SetTermsOfServiceFirstVisit to Dagger. The factory keeps an ErrorHandler provider and
 * an AuthRepository provider. get() resolves both and passes them, in that order, to newInstance,
 * which runs the constructor.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class SetTermsOfServiceFirstVisit_Factory implements Factory<SetTermsOfServiceFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthRepository> repositoryProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get().
   */
  public SetTermsOfServiceFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetTermsOfServiceFirstVisit get() {
    // Builds a fresh use case per call. Any exception from a provider propagates out of get().
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetTermsOfServiceFirstVisit_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new SetTermsOfServiceFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SetTermsOfServiceFirstVisit newInstance(ErrorHandler errorHandler,
      AuthRepository repository) {
    return new SetTermsOfServiceFirstVisit(errorHandler, repository);
  }
}
