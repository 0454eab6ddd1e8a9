/*
 * Supplies CompatibilityRepositoryImpl objects: get() pulls a Context from the stored provider and
 * passes it to newInstance, which calls the repository constructor.
 */
package de.landavel.safes.kid.compatibility.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatibilityRepositoryImpl_Factory implements Factory<CompatibilityRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public CompatibilityRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompatibilityRepositoryImpl get() {
    // Each call asks the provider again and builds a separate repository, so whether repositories
    // share a Context depends on that provider alone.
    return newInstance(contextProvider.get());
  }

  public static CompatibilityRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new CompatibilityRepositoryImpl_Factory(contextProvider);
  }

  public static CompatibilityRepositoryImpl newInstance(Context context) {
    return new CompatibilityRepositoryImpl(context);
  }
}
