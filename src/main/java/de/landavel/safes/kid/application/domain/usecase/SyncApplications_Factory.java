/*
 * Builds SyncApplications use cases from an Android Context and an ApplicationRepository, both
 * supplied through providers kept from construction. get() resolves them and delegates to
 * newInstance.
 */
package de.landavel.safes.kid.application.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class SyncApplications_Factory implements Factory<SyncApplications> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationRepository> repositoryProvider;

  /**
   * The providers are stored in the order context, then repository; that order is repeated in
   * create, get and newInstance.
   */
  public SyncApplications_Factory(Provider<Context> contextProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncApplications get() {
    // Resolves the context first and the repository second, then creates a new SyncApplications.
    // If the context provider throws, the repository provider is not called.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static SyncApplications_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationRepository> repositoryProvider) {
    return new SyncApplications_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Argument order must match the SyncApplications constructor: the context first, then the
   * repository.
   */
  public static SyncApplications newInstance(Context context, ApplicationRepository repository) {
    return new SyncApplications(context, repository);
  }
}
