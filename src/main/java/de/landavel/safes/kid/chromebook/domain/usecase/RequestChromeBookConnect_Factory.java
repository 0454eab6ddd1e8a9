/*
 * Builds RequestChromeBookConnect for Dagger from an ErrorHandler, a ChromeBookRepository and a
 * NetworkRepository. The providers are stored by create() or the constructor and are resolved only
 * when get() runs. They are resolved in the order error handler, ChromeBook repository, network
 * repository, then passed to newInstance. newInstance calls the constructor directly and can also
 * be used without providers.
 */
package de.landavel.safes.kid.chromebook.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository;
import de.landavel.safes.kid.network.domain.repository.NetworkRepository;

import javax.inject.Provider;

public final class RequestChromeBookConnect_Factory implements Factory<RequestChromeBookConnect> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChromeBookRepository> repositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public RequestChromeBookConnect_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChromeBookRepository> repositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public RequestChromeBookConnect get() {
    // Resolving at get() time means a dependency that is costly to build is only created when a
    // RequestChromeBookConnect is actually requested.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), networkRepositoryProvider.get());
  }

  public static RequestChromeBookConnect_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChromeBookRepository> repositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new RequestChromeBookConnect_Factory(errorHandlerProvider, repositoryProvider, networkRepositoryProvider);
  }

  /**
   * The argument order mirrors the constructor. Both repository parameters have distinct types, so
   * swapping them would not compile.
   */
  public static RequestChromeBookConnect newInstance(ErrorHandler errorHandler,
      ChromeBookRepository repository, NetworkRepository networkRepository) {
    return new RequestChromeBookConnect(errorHandler, repository, networkRepository);
  }
}
