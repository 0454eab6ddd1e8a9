package de.landavel.safes.kid.onboarding.data.local.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new OnboardingRepositoryImpl around the DataStore the provider returns; any
 * sharing of that store comes from the provider, not from this factory.
 */
public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public OnboardingRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new OnboardingRepositoryImpl_Factory(dataStoreProvider);
  }

  public static OnboardingRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new OnboardingRepositoryImpl(dataStore);
  }
}
