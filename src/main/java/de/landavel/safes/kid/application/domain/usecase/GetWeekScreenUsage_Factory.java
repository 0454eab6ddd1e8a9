/*
 * Builds GetWeekScreenUsage use cases from an ErrorHandler and an ApplicationRepository, both held
 * as providers until requested.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class GetWeekScreenUsage_Factory implements Factory<GetWeekScreenUsage> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ApplicationRepository> repositoryProvider;

  public GetWeekScreenUsage_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWeekScreenUsage get() {
    // Pulls a value from each provider in order, first the error handler and then the repository.
    // A new GetWeekScreenUsage is returned per call. An exception thrown by a provider propagates
    // out of get() untouched.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetWeekScreenUsage_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    return new GetWeekScreenUsage_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Single call site of the GetWeekScreenUsage constructor, used by get() and by callers holding
   * concrete instances.
   */
  public static GetWeekScreenUsage newInstance(ErrorHandler errorHandler,
      ApplicationRepository repository) {
    return new GetWeekScreenUsage(errorHandler, repository);
  }
}
