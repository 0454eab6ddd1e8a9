/*
 * Assembles AccessInteractor objects for Dagger from one FetchAppAccess and one MonitorAppAccess.
 * get resolves the fetch provider before the monitor provider and passes both to newInstance,
 * which simply calls the constructor. Providers are stored unresolved by the constructor and by
 * create, so no dependency is built until get runs.
 */
package de.landavel.safes.kid.access.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.usecase.FetchAppAccess;
import de.landavel.safes.kid.access.domain.usecase.MonitorAppAccess;

import javax.inject.Provider;

public final class AccessInteractor_Factory implements Factory<AccessInteractor> {
  private final Provider<FetchAppAccess> fetchAppAccessProvider;

  private final Provider<MonitorAppAccess> monitorAppAccessProvider;

  public AccessInteractor_Factory(Provider<FetchAppAccess> fetchAppAccessProvider,
      Provider<MonitorAppAccess> monitorAppAccessProvider) {
    this.fetchAppAccessProvider = fetchAppAccessProvider;
    this.monitorAppAccessProvider = monitorAppAccessProvider;
  }

  @Override
  public AccessInteractor get() {
    // Each call resolves both use cases again, so repeated calls can yield interactors with
    // different use-case instances unless the providers are scoped.
    return newInstance(fetchAppAccessProvider.get(), monitorAppAccessProvider.get());
  }

  public static AccessInteractor_Factory create(Provider<FetchAppAccess> fetchAppAccessProvider,
      Provider<MonitorAppAccess> monitorAppAccessProvider) {
    return new AccessInteractor_Factory(fetchAppAccessProvider, monitorAppAccessProvider);
  }

  public static AccessInteractor newInstance(FetchAppAccess fetchAppAccess,
      MonitorAppAccess monitorAppAccess) {
    return new AccessInteractor(fetchAppAccess, monitorAppAccess);
  }
}
