/*
 * Supplies FetchParent use cases to Dagger by pairing an ErrorHandler with a ParentRepository. The
 * providers are kept as given and read only inside get(), so each call builds a new FetchParent
 * from whatever the two providers return at that moment.
 */
package de.landavel.safes.kid.parent.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class FetchParent_Factory implements Factory<FetchParent> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> repositoryProvider;

  public FetchParent_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchParent get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static FetchParent_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    return new FetchParent_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case straight from ready dependencies without any provider, in the same
   * argument order as the constructor.
   */
  public static FetchParent newInstance(ErrorHandler errorHandler, ParentRepository repository) {
    return new FetchParent(errorHandler, repository);
  }
}
