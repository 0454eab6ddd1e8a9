/*
 * Builds LocationInteractor objects for dependency injection. The three providers are stored once
 * in the constructor, and each get() takes one value from each provider and passes them to
 * newInstance, which calls the constructor. The static create() wraps a set of providers into this
 * factory. newInstance() skips providers when the caller already holds the three dependencies.
 */
package de.landavel.safes.kid.location.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.location.domain.usecase.FetchLocationConfig;
import de.landavel.safes.kid.location.domain.usecase.HasGeofencingRules;
import de.landavel.safes.kid.location.domain.usecase.StoreAndSyncLocation;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  private final Provider<StoreAndSyncLocation> storeAndSyncLocationProvider;

  private final Provider<FetchLocationConfig> fetchLocationConfigProvider;

  private final Provider<HasGeofencingRules> hasGeofencingRuleProvider;

  public LocationInteractor_Factory(Provider<StoreAndSyncLocation> storeAndSyncLocationProvider,
      Provider<FetchLocationConfig> fetchLocationConfigProvider,
      Provider<HasGeofencingRules> hasGeofencingRuleProvider) {
    this.storeAndSyncLocationProvider = storeAndSyncLocationProvider;
    this.fetchLocationConfigProvider = fetchLocationConfigProvider;
    this.hasGeofencingRuleProvider = hasGeofencingRuleProvider;
  }

  @Override
  public LocationInteractor get() {
    // Values are fetched in constructor-argument order on every call, and nothing is cached here.
    // Whether the same dependency object comes back each time depends on each provider's own
    // scope.
    return newInstance(storeAndSyncLocationProvider.get(), fetchLocationConfigProvider.get(), hasGeofencingRuleProvider.get());
  }

  public static LocationInteractor_Factory create(
      Provider<StoreAndSyncLocation> storeAndSyncLocationProvider,
      Provider<FetchLocationConfig> fetchLocationConfigProvider,
      Provider<HasGeofencingRules> hasGeofencingRuleProvider) {
    return new LocationInteractor_Factory(storeAndSyncLocationProvider, fetchLocationConfigProvider, hasGeofencingRuleProvider);
  }

  public static LocationInteractor newInstance(StoreAndSyncLocation storeAndSyncLocation,
      FetchLocationConfig fetchLocationConfig, HasGeofencingRules hasGeofencingRule) {
    return new LocationInteractor(storeAndSyncLocation, fetchLocationConfig, hasGeofencingRule);
  }
}
