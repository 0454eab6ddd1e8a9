/*
 * Builds GetDeviceLocalIpAddress objects for Dagger. The constructor stores one provider per
 * dependency. get() pulls an ErrorHandler and a NetworkRepository from those providers and passes
 * both to newInstance, which calls the constructor. create offers the same wiring as a static
 * entry point.
 */
package de.landavel.safes.kid.network.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.network.domain.repository.NetworkRepository;

import javax.inject.Provider;

public final class GetDeviceLocalIpAddress_Factory implements Factory<GetDeviceLocalIpAddress> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NetworkRepository> repositoryProvider;

  public GetDeviceLocalIpAddress_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDeviceLocalIpAddress get() {
    // Resolves the providers on each call, the error handler before the repository, and returns a
    // new use case every time.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetDeviceLocalIpAddress_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<NetworkRepository> repositoryProvider) {
    return new GetDeviceLocalIpAddress_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static GetDeviceLocalIpAddress newInstance(ErrorHandler errorHandler,
      NetworkRepository repository) {
    return new GetDeviceLocalIpAddress(errorHandler, repository);
  }
}
