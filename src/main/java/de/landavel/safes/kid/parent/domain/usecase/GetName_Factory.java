/*
 * Supplies GetName use cases to Dagger by joining an ErrorHandler and a ParentRepository. The
 * providers are only stored here, and each get() reads both of them and builds a new GetName, so
 * nothing is cached between calls.
 */
package de.landavel.safes.kid.parent.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class GetName_Factory implements Factory<GetName> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> repositoryProvider;

  public GetName_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetName get() {
    // The ErrorHandler provider is read before the repository provider, following the argument
    // order.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetName_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider) {
    return new GetName_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static GetName newInstance(ErrorHandler errorHandler, ParentRepository repository) {
    return new GetName(errorHandler, repository);
  }
}
