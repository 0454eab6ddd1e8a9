/*
 * Produces SetChatAnnouncementVisibility use cases from an ErrorHandler and a HomeRepository, both
 * taken from Providers inside get. The error handler leads every signature here, the reverse of
 * ChatAnnouncementVisibility_Factory, so each factory follows its own constructor's order.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class SetChatAnnouncementVisibility_Factory implements Factory<SetChatAnnouncementVisibility> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<HomeRepository> repositoryProvider;

  public SetChatAnnouncementVisibility_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<HomeRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetChatAnnouncementVisibility get() {
    // Each call resolves both providers and returns a new setter use case, built by newInstance.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetChatAnnouncementVisibility_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<HomeRepository> repositoryProvider) {
    return new SetChatAnnouncementVisibility_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SetChatAnnouncementVisibility newInstance(ErrorHandler errorHandler,
      HomeRepository repository) {
    // The error handler is passed first and the repository second, as the
    // SetChatAnnouncementVisibility constructor expects.
    return new SetChatAnnouncementVisibility(errorHandler, repository);
  }
}
