/*
 * Implements the worker assisted factory by forwarding each create call to
 * FetchPubnubTokenWorker_Factory. That factory supplies the injected dependencies, while the
 * caller supplies the Context and WorkerParameters. The two static methods wrap a new instance in
 * an InstanceFactory so it can be bound as a provider.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchPubnubTokenWorker_AssistedFactory_Impl implements FetchPubnubTokenWorker_AssistedFactory {
  /**
   * Holds the per-dependency providers, so this class only adds the run-time arguments.
   */
  private final FetchPubnubTokenWorker_Factory delegateFactory;

  FetchPubnubTokenWorker_AssistedFactory_Impl(FetchPubnubTokenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchPubnubTokenWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<FetchPubnubTokenWorker_AssistedFactory> create(
      FetchPubnubTokenWorker_Factory delegateFactory) {
    // Both static methods return the same kind of wrapper and differ only in the Provider type
    // they declare.
    return InstanceFactory.create(new FetchPubnubTokenWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FetchPubnubTokenWorker_AssistedFactory> createFactoryProvider(
      FetchPubnubTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchPubnubTokenWorker_AssistedFactory_Impl(delegateFactory));
  }
}
