/*
 * Assembles a NetworkInteractor from two use cases, InitializeSocket and GetDeviceLocalIpAddress,
 * each obtained from its own provider. get() resolves both providers and passes them to
 * newInstance, which calls the constructor. create and the public constructor only store the
 * providers, so nothing is built until get() runs.
 */
package de.landavel.safes.kid.network.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.network.domain.usecase.GetDeviceLocalIpAddress;
import de.landavel.safes.kid.network.domain.usecase.InitializeSocket;

import javax.inject.Provider;

public final class NetworkInteractor_Factory implements Factory<NetworkInteractor> {
  private final Provider<InitializeSocket> initializeSocketProvider;

  private final Provider<GetDeviceLocalIpAddress> getDeviceLocalIpAddressProvider;

  public NetworkInteractor_Factory(Provider<InitializeSocket> initializeSocketProvider,
      Provider<GetDeviceLocalIpAddress> getDeviceLocalIpAddressProvider) {
    this.initializeSocketProvider = initializeSocketProvider;
    this.getDeviceLocalIpAddressProvider = getDeviceLocalIpAddressProvider;
  }

  @Override
  public NetworkInteractor get() {
    // Both providers are resolved on every call, the socket use case first, so any work their own
    // get() does is repeated for each new interactor.
    return newInstance(initializeSocketProvider.get(), getDeviceLocalIpAddressProvider.get());
  }

  public static NetworkInteractor_Factory create(
      Provider<InitializeSocket> initializeSocketProvider,
      Provider<GetDeviceLocalIpAddress> getDeviceLocalIpAddressProvider) {
    return new NetworkInteractor_Factory(initializeSocketProvider, getDeviceLocalIpAddressProvider);
  }

  public static NetworkInteractor newInstance(InitializeSocket initializeSocket,
      GetDeviceLocalIpAddress getDeviceLocalIpAddress) {
    return new NetworkInteractor(initializeSocket, getDeviceLocalIpAddress);
  }
}
