/*
 * Supplies SetMainFirstVisit use cases to Dagger with the same pairing as the MainFirstVisit
 * factory: an ErrorHandler and a MainRepository pulled from providers whenever get() runs.
 */
package de.landavel.safes.kid.main.domain.usacase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.main.domain.repository.MainRepository;

import javax.inject.Provider;

public final class SetMainFirstVisit_Factory implements Factory<SetMainFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MainRepository> repositoryProvider;

  public SetMainFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<MainRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetMainFirstVisit get() {
    // Both providers are queried on every call. Whether the two first-visit use cases receive one
    // shared MainRepository depends on how that binding is scoped, not on this class.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetMainFirstVisit_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<MainRepository> repositoryProvider) {
    return new SetMainFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SetMainFirstVisit newInstance(ErrorHandler errorHandler,
      MainRepository repository) {
    return new SetMainFirstVisit(errorHandler, repository);
  }
}
