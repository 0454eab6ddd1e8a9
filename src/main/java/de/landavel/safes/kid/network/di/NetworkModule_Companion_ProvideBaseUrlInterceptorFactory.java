/*
 * Turns a BaseUrlProvider into a BaseUrlInterceptor by way of
 * NetworkModule.Companion.provideBaseUrlInterceptor. The BaseUrlProvider can come from the factory
 * in NetworkModule_Companion_ProvideBaseUrlProviderFactory, which builds it from a RoleRepository,
 * giving the chain role repository, URL provider, interceptor.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.network.data.local.BaseUrlProvider;
import de.landavel.safes.kid.network.data.remote.interceptor.BaseUrlInterceptor;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideBaseUrlInterceptorFactory implements Factory<BaseUrlInterceptor> {
  private final Provider<BaseUrlProvider> baseUrlProvider;

  public NetworkModule_Companion_ProvideBaseUrlInterceptorFactory(
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    // Resolves the URL provider at call time, then hands it to the static method, so this path and
    // a direct static call get the same checks.
    return provideBaseUrlInterceptor(baseUrlProvider.get());
  }

  public static NetworkModule_Companion_ProvideBaseUrlInterceptorFactory create(
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new NetworkModule_Companion_ProvideBaseUrlInterceptorFactory(baseUrlProvider);
  }

  public static BaseUrlInterceptor provideBaseUrlInterceptor(BaseUrlProvider baseUrlProvider) {
    // If the companion method returns null, checkNotNullFromProvides throws a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideBaseUrlInterceptor(baseUrlProvider));
  }
}
