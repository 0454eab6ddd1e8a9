/*
 * Produces GetCurrentSmartScreenState use cases from a HomeRepository and an ErrorHandler held as
 * Providers. The providers are resolved only inside get, which passes them to newInstance, so
 * every request gets its own use case object built over whatever repository the provider returns
 * at that moment.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class GetCurrentSmartScreenState_Factory implements Factory<GetCurrentSmartScreenState> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GetCurrentSmartScreenState_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetCurrentSmartScreenState get() {
    // Both dependencies are fetched anew on every call.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetCurrentSmartScreenState_Factory create(
      Provider<HomeRepository> repositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new GetCurrentSmartScreenState_Factory(repositoryProvider, errorHandlerProvider);
  }

  public static GetCurrentSmartScreenState newInstance(HomeRepository repository,
      ErrorHandler errorHandler) {
    // The repository comes before the error handler, matching the GetCurrentSmartScreenState
    // constructor.
    return new GetCurrentSmartScreenState(repository, errorHandler);
  }
}
