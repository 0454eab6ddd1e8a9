/*
 * Implements the worker's assisted factory by forwarding the run-time Context and WorkerParameters
 * to DownloadAppUpdateWorker_Factory, which adds the remaining dependencies.
 */
package de.landavel.safes.kid.update.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadAppUpdateWorker_AssistedFactory_Impl implements DownloadAppUpdateWorker_AssistedFactory {
  /**
   * Set once in the constructor and never replaced; it is the object's only state.
   */
  private final DownloadAppUpdateWorker_Factory delegateFactory;

  DownloadAppUpdateWorker_AssistedFactory_Impl(DownloadAppUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadAppUpdateWorker create(Context context, WorkerParameters params) {
    // Each call returns a fresh worker, and both arguments pass through unchanged.
    return delegateFactory.get(context, params);
  }

  /**
   * Both static methods wrap a single instance in an InstanceFactory, so every lookup through the
   * returned provider yields that same assisted factory; they differ only in the Provider type
   * they return.
   */
  public static Provider<DownloadAppUpdateWorker_AssistedFactory> create(
      DownloadAppUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadAppUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DownloadAppUpdateWorker_AssistedFactory> createFactoryProvider(
      DownloadAppUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadAppUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
