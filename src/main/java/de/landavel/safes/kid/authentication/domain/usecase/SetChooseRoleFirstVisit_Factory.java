/*
 * Builds SetChooseRoleFirstVisit objects for Dagger from an ErrorHandler provider and an
 * AuthRepository provider. create stores the providers in a new factory. get draws one value from
 * each provider on every call and passes them to newInstance, which invokes the constructor.
 */
package de.landavel.safes.kid.authentication.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;

import javax.inject.Provider;

public final class SetChooseRoleFirstVisit_Factory implements Factory<SetChooseRoleFirstVisit> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public SetChooseRoleFirstVisit_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetChooseRoleFirstVisit get() {
    // The error handler comes first here, the reverse of ChooseRoleFirstVisit_Factory, because the
    // arguments follow this constructor's parameter order. The two types differ, so swapping them
    // would fail to compile.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetChooseRoleFirstVisit_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<AuthRepository> repositoryProvider) {
    return new SetChooseRoleFirstVisit_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SetChooseRoleFirstVisit newInstance(ErrorHandler errorHandler,
      AuthRepository repository) {
    return new SetChooseRoleFirstVisit(errorHandler, repository);
  }
}
