/*
 * Creates GetChildAvatar use cases from an ErrorHandler and a ChildRepository. get pulls one value
 * from each provider and passes both to newInstance, the only place the constructor is called. A
 * change to the constructor's parameters has to be mirrored in newInstance, the fields and create.
 */
package de.landavel.safes.kid.child.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;

import javax.inject.Provider;

public final class GetChildAvatar_Factory implements Factory<GetChildAvatar> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> repositoryProvider;

  public GetChildAvatar_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Stores nothing between calls; every invocation returns a new use case object.
   */
  @Override
  public GetChildAvatar get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetChildAvatar_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    return new GetChildAvatar_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Error handler first, repository second, matching the constructor.
   */
  public static GetChildAvatar newInstance(ErrorHandler errorHandler, ChildRepository repository) {
    return new GetChildAvatar(errorHandler, repository);
  }
}
