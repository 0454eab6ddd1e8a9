/*
 * Implements the SyncYoutubeSearchWorker assisted factory by delegating each create call to
 * SyncYoutubeSearchWorker_Factory. That factory supplies the AMT repository and HTTP client
 * alongside the runtime Context and WorkerParameters.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncYoutubeSearchWorker_AssistedFactory_Impl implements SyncYoutubeSearchWorker_AssistedFactory {
  private final SyncYoutubeSearchWorker_Factory delegateFactory;

  SyncYoutubeSearchWorker_AssistedFactory_Impl(SyncYoutubeSearchWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncYoutubeSearchWorker create(Context context, WorkerParameters workerParameters) {
    // Every call builds a fresh worker; nothing from earlier runs is kept here.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncYoutubeSearchWorker_AssistedFactory> create(
      SyncYoutubeSearchWorker_Factory delegateFactory) {
    // Both static helpers wrap one new instance in an InstanceFactory, so the provider keeps
    // returning that single factory object.
    return InstanceFactory.create(new SyncYoutubeSearchWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncYoutubeSearchWorker_AssistedFactory> createFactoryProvider(
      SyncYoutubeSearchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncYoutubeSearchWorker_AssistedFactory_Impl(delegateFactory));
  }
}
