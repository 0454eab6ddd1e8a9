/*
 * Implements the assisted factory by delegating each create call to a
 * SyncGeneralApplicationWorker_Factory. That delegate supplies the repository and HTTP client, and
 * the caller supplies the context and parameters. Each static method wraps one instance in an
 * InstanceFactory, so the binding hands out that single object.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncGeneralApplicationWorker_AssistedFactory_Impl implements SyncGeneralApplicationWorker_AssistedFactory {
  private final SyncGeneralApplicationWorker_Factory delegateFactory;

  SyncGeneralApplicationWorker_AssistedFactory_Impl(
      SyncGeneralApplicationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncGeneralApplicationWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call returns a new worker whose dependencies are read from providers at that moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SyncGeneralApplicationWorker_AssistedFactory> create(
      SyncGeneralApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncGeneralApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Equivalent to create, but typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<SyncGeneralApplicationWorker_AssistedFactory> createFactoryProvider(
      SyncGeneralApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncGeneralApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
