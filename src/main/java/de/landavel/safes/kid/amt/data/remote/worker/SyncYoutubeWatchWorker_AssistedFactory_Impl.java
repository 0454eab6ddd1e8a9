/*
 * Implements the SyncYoutubeWatchWorker assisted factory by forwarding each create call to
 * SyncYoutubeWatchWorker_Factory. That factory joins the runtime Context and WorkerParameters with
 * the AMT repository and HTTP client.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncYoutubeWatchWorker_AssistedFactory_Impl implements SyncYoutubeWatchWorker_AssistedFactory {
  private final SyncYoutubeWatchWorker_Factory delegateFactory;

  SyncYoutubeWatchWorker_AssistedFactory_Impl(SyncYoutubeWatchWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncYoutubeWatchWorker create(Context context, WorkerParameters workerParameters) {
    // Each call yields a separate worker; this class keeps only the delegate reference.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncYoutubeWatchWorker_AssistedFactory> create(
      SyncYoutubeWatchWorker_Factory delegateFactory) {
    // Wraps a single new instance in an InstanceFactory, so every get on the returned provider
    // gives back that same object.
    return InstanceFactory.create(new SyncYoutubeWatchWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncYoutubeWatchWorker_AssistedFactory> createFactoryProvider(
      SyncYoutubeWatchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncYoutubeWatchWorker_AssistedFactory_Impl(delegateFactory));
  }
}
