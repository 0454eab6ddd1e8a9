/*
 * Produces MessagingAccess use cases from an ErrorHandler, a ParentRepository and a
 * FeatureWithActionsDao. Unlike the other home use cases, which get a HomeRepository, this one is
 * handed a DAO from the access data layer directly. All three providers are resolved only when get
 * runs, and each call builds a separate MessagingAccess.
 */
package de.landavel.safes.kid.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao;
import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class MessagingAccess_Factory implements Factory<MessagingAccess> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  /**
   * This provider hands out the DAO itself, not a repository that wraps it.
   */
  private final Provider<FeatureWithActionsDao> featureWithActionsDaoProvider;

  public MessagingAccess_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
    this.featureWithActionsDaoProvider = featureWithActionsDaoProvider;
  }

  @Override
  public MessagingAccess get() {
    // The three providers are resolved in constructor order on every call, so the parent
    // repository and the DAO must both be obtainable whenever messaging access is requested.
    return newInstance(errorHandlerProvider.get(), parentRepositoryProvider.get(), featureWithActionsDaoProvider.get());
  }

  public static MessagingAccess_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider) {
    return new MessagingAccess_Factory(errorHandlerProvider, parentRepositoryProvider, featureWithActionsDaoProvider);
  }

  public static MessagingAccess newInstance(ErrorHandler errorHandler,
      ParentRepository parentRepository, FeatureWithActionsDao featureWithActionsDao) {
    // The argument order must match the MessagingAccess constructor: error handler, parent
    // repository, then DAO.
    return new MessagingAccess(errorHandler, parentRepository, featureWithActionsDao);
  }
}
