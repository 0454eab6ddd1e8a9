/*
 * Builds a BaseUrlProvider from a RoleRepository through
 * NetworkModule.Companion.provideBaseUrlProvider. get() resolves the repository from its provider,
 * and the static method makes the call and rejects a null result. The provider it returns can then
 * serve as input to the interceptor factory in
 * NetworkModule_Companion_ProvideBaseUrlInterceptorFactory.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.local.BaseUrlProvider;
import de.landavel.safes.kid.role.domain.repository.RoleRepository;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideBaseUrlProviderFactory implements Factory<BaseUrlProvider> {
  private final Provider<RoleRepository> roleRepositoryProvider;

  public NetworkModule_Companion_ProvideBaseUrlProviderFactory(
      Provider<RoleRepository> roleRepositoryProvider) {
    this.roleRepositoryProvider = roleRepositoryProvider;
  }

  @Override
  public BaseUrlProvider get() {
    // The repository is requested on every get(), so each call may yield a separate
    // BaseUrlProvider unless a scope above this factory caches it.
    return provideBaseUrlProvider(roleRepositoryProvider.get());
  }

  public static NetworkModule_Companion_ProvideBaseUrlProviderFactory create(
      Provider<RoleRepository> roleRepositoryProvider) {
    return new NetworkModule_Companion_ProvideBaseUrlProviderFactory(roleRepositoryProvider);
  }

  public static BaseUrlProvider provideBaseUrlProvider(RoleRepository roleRepository) {
    // A null from the companion method becomes a NullPointerException here and is not passed on to
    // callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideBaseUrlProvider(roleRepository));
  }
}
