/*
 * Supplies AuthInterceptor objects built from a CredentialRepository by the same path. get() reads
 * the provider, then the static provideAuthInterceptor delegates to NetworkModule.Companion and
 * rejects a null result through Dagger's Preconditions.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;
import de.landavel.safes.kid.network.data.remote.interceptor.AuthInterceptor;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public NetworkModule_Companion_ProvideAuthInterceptorFactory(
      Provider<CredentialRepository> credentialRepositoryProvider) {
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(credentialRepositoryProvider.get());
  }

  /**
   * create() only stores the provider; nothing is read from it until get() runs.
   */
  public static NetworkModule_Companion_ProvideAuthInterceptorFactory create(
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new NetworkModule_Companion_ProvideAuthInterceptorFactory(credentialRepositoryProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(
      CredentialRepository credentialRepository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideAuthInterceptor(credentialRepository));
  }
}
