/*
 * Produces SetCheckPinCodeFirstVisit use cases for Dagger. Each get() takes a value from the
 * ErrorHandler provider and the AuthRepository provider and forwards them, error handler first, to
 * newInstance, which calls the constructor.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class SetCheckPinCodeFirstVisit_Factory implements Factory<SetCheckPinCodeFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public SetCheckPinCodeFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetCheckPinCodeFirstVisit get() {
    // The providers are read on every call, so repeated get() calls yield separate use-case
    // objects even if the providers return shared dependencies.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetCheckPinCodeFirstVisit_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    // Makes a new factory on each call.
    return new SetCheckPinCodeFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SetCheckPinCodeFirstVisit newInstance(ErrorHandler errorHandler,
      AuthRepository repository) {
    return new SetCheckPinCodeFirstVisit(errorHandler, repository);
  }
}
