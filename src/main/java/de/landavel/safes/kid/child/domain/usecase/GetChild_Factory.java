/*
 * Creates GetChild use cases from an ErrorHandler and a ChildRepository held behind providers. get
 * resolves both providers per call and delegates to newInstance, which makes the single
 * constructor call. create merely stores the providers, so nothing is resolved until get runs.
 */
package de.landavel.safes.kid.child.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;

import javax.inject.Provider;

public final class GetChild_Factory implements Factory<GetChild> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> repositoryProvider;

  public GetChild_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new GetChild on every call; this factory caches nothing.
   */
  @Override
  public GetChild get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetChild_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    return new GetChild_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds directly from values already in hand, skipping the providers.
   */
  public static GetChild newInstance(ErrorHandler errorHandler, ChildRepository repository) {
    return new GetChild(errorHandler, repository);
  }
}
