/*
 * Implements the assisted factory by routing each create call to a
 * SyncAllowedApplicationWorker_Factory. That delegate supplies the repository and HTTP client, and
 * the caller supplies the context and parameters. Both static methods wrap one instance in an
 * InstanceFactory, so the binding yields that single object.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncAllowedApplicationWorker_AssistedFactory_Impl implements SyncAllowedApplicationWorker_AssistedFactory {
  private final SyncAllowedApplicationWorker_Factory delegateFactory;

  SyncAllowedApplicationWorker_AssistedFactory_Impl(
      SyncAllowedApplicationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncAllowedApplicationWorker create(Context appContext, WorkerParameters workerParams) {
    // Every call yields a new worker whose dependencies are read from providers right now.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SyncAllowedApplicationWorker_AssistedFactory> create(
      SyncAllowedApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncAllowedApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Behaves like create but returns Dagger's internal Provider type.
   */
  public static dagger.internal.Provider<SyncAllowedApplicationWorker_AssistedFactory> createFactoryProvider(
      SyncAllowedApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncAllowedApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
