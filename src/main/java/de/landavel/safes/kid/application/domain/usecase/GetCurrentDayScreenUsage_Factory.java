package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

/**
 * Builds the use case from two providers. Every get produces a new GetCurrentDayScreenUsage
 * instance.
 */
public final class GetCurrentDayScreenUsage_Factory implements Factory<GetCurrentDayScreenUsage> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ApplicationRepository> repositoryProvider;

  public GetCurrentDayScreenUsage_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentDayScreenUsage get() {
    // The error handler is fetched before the repository, matching the constructor's parameter
    // order.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetCurrentDayScreenUsage_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    return new GetCurrentDayScreenUsage_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case from dependencies already at hand, skipping the providers. The order must
   * track the constructor.
   */
  public static GetCurrentDayScreenUsage newInstance(ErrorHandler errorHandler,
      ApplicationRepository repository) {
    return new GetCurrentDayScreenUsage(errorHandler, repository);
  }
}
