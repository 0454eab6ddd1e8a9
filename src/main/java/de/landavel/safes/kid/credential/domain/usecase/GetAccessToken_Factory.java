/*
 * Supplies GetAccessToken use cases to Dagger, each wrapping a CredentialRepository taken from the
 * stored provider when get runs; newInstance builds one from an already resolved repository.
 */
package de.landavel.safes.kid.credential.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;

import javax.inject.Provider;

public final class GetAccessToken_Factory implements Factory<GetAccessToken> {
  private final Provider<CredentialRepository> repositoryProvider;

  public GetAccessToken_Factory(Provider<CredentialRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccessToken get() {
    // Resolves the repository on each call, so every get yields a separate GetAccessToken.
    return newInstance(repositoryProvider.get());
  }

  public static GetAccessToken_Factory create(Provider<CredentialRepository> repositoryProvider) {
    return new GetAccessToken_Factory(repositoryProvider);
  }

  public static GetAccessToken newInstance(CredentialRepository repository) {
    return new GetAccessToken(repository);
  }
}
