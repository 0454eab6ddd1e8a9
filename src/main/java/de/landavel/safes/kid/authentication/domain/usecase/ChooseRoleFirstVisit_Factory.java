/*
 * Builds ChooseRoleFirstVisit objects for Dagger from two providers, one for AuthRepository and
 * one for ErrorHandler. create wraps the providers in a new factory. Each get call pulls one value
 * from each provider and hands them to newInstance, which calls the constructor; callers that
 * already hold both dependencies can call newInstance directly.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class ChooseRoleFirstVisit_Factory implements Factory<ChooseRoleFirstVisit> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChooseRoleFirstVisit_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChooseRoleFirstVisit get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ChooseRoleFirstVisit_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ChooseRoleFirstVisit_Factory(repositoryProvider, errorHandlerProvider);
  }

  public static ChooseRoleFirstVisit newInstance(AuthRepository repository, ErrorHandler errorHandler) {
    return new ChooseRoleFirstVisit(repository, errorHandler);
  }
}
