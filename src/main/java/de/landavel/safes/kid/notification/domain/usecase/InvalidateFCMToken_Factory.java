/*
 * Creates InvalidateFCMToken objects from an ErrorHandler, a CredentialRepository and a
 * ChatRepository. The factory keeps one provider for each of the three and resolves them only when
 * get() is called. get() and newInstance both end in the same constructor call; the only
 * difference is whether the arguments are resolved from providers or supplied directly.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.chat.domain.repository.ChatRepository;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;

import javax.inject.Provider;

public final class InvalidateFCMToken_Factory implements Factory<InvalidateFCMToken> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the credential repository, which becomes the use case's second constructor argument,
   * named repository.
   */
  private final Provider<CredentialRepository> repositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public InvalidateFCMToken_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public InvalidateFCMToken get() {
    // Resolves the providers in the order error handler, credential repository, chat repository,
    // which matches the constructor parameters, and builds a new use case on each call.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static InvalidateFCMToken_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    // Returns a new factory around the given providers, without resolving any of them.
    return new InvalidateFCMToken_Factory(errorHandlerProvider, repositoryProvider, chatRepositoryProvider);
  }

  public static InvalidateFCMToken newInstance(ErrorHandler errorHandler,
      CredentialRepository repository, ChatRepository chatRepository) {
    // The argument order must match InvalidateFCMToken's constructor; if the types were rearranged
    // there, this call would stop compiling.
    return new InvalidateFCMToken(errorHandler, repository, chatRepository);
  }
}
