/*
 * Creates SyncChild use cases from an ErrorHandler and a ChildRepository held behind providers.
 * get resolves both on every call and passes them to newInstance, the sole constructor call.
 * create only stores the providers, so a failing binding surfaces at get, not at create.
 */
package de.landavel.safes.kid.child.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;

import javax.inject.Provider;

public final class SyncChild_Factory implements Factory<SyncChild> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> repositoryProvider;

  public SyncChild_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached here; each call constructs a fresh SyncChild.
   */
  @Override
  public SyncChild get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SyncChild_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> repositoryProvider) {
    return new SyncChild_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Lets callers holding both dependencies build the use case without providers.
   */
  public static SyncChild newInstance(ErrorHandler errorHandler, ChildRepository repository) {
    return new SyncChild(errorHandler, repository);
  }
}
