/*
 * Produces ChatAnnouncementVisibility use cases from a HomeRepository and an ErrorHandler, both
 * drawn from Providers only when get runs. The repository comes first here, while
 * SetChatAnnouncementVisibility_Factory takes the error handler first, so the two factories can't
 * be edited by copying one argument list onto the other.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class ChatAnnouncementVisibility_Factory implements Factory<ChatAnnouncementVisibility> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChatAnnouncementVisibility_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChatAnnouncementVisibility get() {
    // Each call resolves both providers and returns a fresh use case.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ChatAnnouncementVisibility_Factory create(
      Provider<HomeRepository> repositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ChatAnnouncementVisibility_Factory(repositoryProvider, errorHandlerProvider);
  }

  public static ChatAnnouncementVisibility newInstance(HomeRepository repository,
      ErrorHandler errorHandler) {
    // The repository is passed first and the error handler second, as the
    // ChatAnnouncementVisibility constructor expects.
    return new ChatAnnouncementVisibility(repository, errorHandler);
  }
}
