/*
 * Builds FetchChannelHistoryFirstPage objects for Dagger from an ErrorHandler provider and a
 * ChatRepository provider. create wraps the providers in a new factory. get draws a fresh value
 * from each provider on every call and hands both to newInstance. newInstance calls the
 * constructor with the error handler first, then the repository.
 */
package de.landavel.safes.kid.chat.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.chat.domain.repository.ChatRepository;

import javax.inject.Provider;

public final class FetchChannelHistoryFirstPage_Factory implements Factory<FetchChannelHistoryFirstPage> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public FetchChannelHistoryFirstPage_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchChannelHistoryFirstPage get() {
    // The providers are read here, at get time, and never in the constructor. So the factory can
    // exist before any error handler or repository has been created.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static FetchChannelHistoryFirstPage_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChatRepository> repositoryProvider) {
    return new FetchChannelHistoryFirstPage_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static FetchChannelHistoryFirstPage newInstance(ErrorHandler errorHandler,
      ChatRepository repository) {
    return new FetchChannelHistoryFirstPage(errorHandler, repository);
  }
}
