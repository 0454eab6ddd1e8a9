/*
 * Supplies ParentAccountPremium use cases to Dagger by joining an ErrorHandler with a
 * ParentRepository. Creating the factory resolves nothing. Each get() reads both providers and
 * calls the constructor through newInstance, so repeated calls return separate
 * ParentAccountPremium objects.
 */
package de.landavel.safes.kid.parent.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class ParentAccountPremium_Factory implements Factory<ParentAccountPremium> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> repositoryProvider;

  public ParentAccountPremium_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParentAccountPremium get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ParentAccountPremium_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    return new ParentAccountPremium_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Takes the same two dependencies in the same order as the constructor, so callers that already
   * hold them can skip the providers.
   */
  public static ParentAccountPremium newInstance(ErrorHandler errorHandler,
      ParentRepository repository) {
    return new ParentAccountPremium(errorHandler, repository);
  }
}
