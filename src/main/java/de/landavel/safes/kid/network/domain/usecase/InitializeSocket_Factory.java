/*
 * Supplies InitializeSocket objects to Dagger by pairing a NetworkRepository provider with a
 * CredentialRepository provider. get() resolves both and hands them to newInstance, the single
 * place that calls the InitializeSocket constructor. create is the static path to a factory, and
 * newInstance can also be called directly with ready-made repositories.
 */
package de.landavel.safes.kid.network.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;
import de.landavel.safes.kid.network.domain.repository.NetworkRepository;

import javax.inject.Provider;

public final class InitializeSocket_Factory implements Factory<InitializeSocket> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public InitializeSocket_Factory(Provider<NetworkRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public InitializeSocket get() {
    // The argument order matches newInstance, with the network repository first and the credential
    // repository second, and each call builds a new InitializeSocket.
    return newInstance(repositoryProvider.get(), credentialRepositoryProvider.get());
  }

  public static InitializeSocket_Factory create(Provider<NetworkRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new InitializeSocket_Factory(repositoryProvider, credentialRepositoryProvider);
  }

  public static InitializeSocket newInstance(NetworkRepository repository,
      CredentialRepository credentialRepository) {
    return new InitializeSocket(repository, credentialRepository);
  }
}
