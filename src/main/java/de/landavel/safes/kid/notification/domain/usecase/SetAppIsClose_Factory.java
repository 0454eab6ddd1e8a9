/*
 * Supplies SetAppIsClose objects to Dagger from an ErrorHandler provider and an FCMRepository
 * provider. get() resolves both providers and forwards the values to newInstance, which calls the
 * SetAppIsClose constructor. create() merely wraps the two providers in a new factory instance.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.notification.domain.repository.FCMRepository;

import javax.inject.Provider;

public final class SetAppIsClose_Factory implements Factory<SetAppIsClose> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FCMRepository> repositoryProvider;

  public SetAppIsClose_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAppIsClose get() {
    // Every call constructs a new SetAppIsClose; this factory holds no instance between calls.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetAppIsClose_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> repositoryProvider) {
    return new SetAppIsClose_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds a SetAppIsClose straight from existing objects, with the error handler first and the
   * repository second.
   */
  public static SetAppIsClose newInstance(ErrorHandler errorHandler, FCMRepository repository) {
    return new SetAppIsClose(errorHandler, repository);
  }
}
