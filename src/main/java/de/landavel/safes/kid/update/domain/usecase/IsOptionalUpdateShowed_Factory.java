/*
 * Supplies IsOptionalUpdateShowed instances, each given an ErrorHandler and the UpdateRepository
 * resolved from providers at the moment get is called. The static create wraps the two providers,
 * and newInstance performs the plain constructor call.
 */
package de.landavel.safes.kid.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class IsOptionalUpdateShowed_Factory implements Factory<IsOptionalUpdateShowed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UpdateRepository> repositoryProvider;

  public IsOptionalUpdateShowed_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsOptionalUpdateShowed get() {
    // Nothing is memoised: every call resolves the providers again and builds a separate use case.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static IsOptionalUpdateShowed_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    return new IsOptionalUpdateShowed_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * The parameter order, error handler then repository, must match the IsOptionalUpdateShowed
   * constructor.
   */
  public static IsOptionalUpdateShowed newInstance(ErrorHandler errorHandler,
      UpdateRepository repository) {
    return new IsOptionalUpdateShowed(errorHandler, repository);
  }
}
