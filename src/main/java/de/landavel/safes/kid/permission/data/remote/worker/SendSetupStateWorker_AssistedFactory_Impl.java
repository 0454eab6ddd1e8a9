/*
 * Implements the worker's assisted factory by forwarding each create call to
 * SendSetupStateWorker_Factory. That delegate adds the injected HttpClient, and the caller
 * supplies the Context and WorkerParameters.
 */
package de.landavel.safes.kid.permission.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendSetupStateWorker_AssistedFactory_Impl implements SendSetupStateWorker_AssistedFactory {
  private final SendSetupStateWorker_Factory delegateFactory;

  SendSetupStateWorker_AssistedFactory_Impl(SendSetupStateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendSetupStateWorker create(Context context, WorkerParameters workerParams) {
    // A new worker is built on every call. None is reused, because the delegate calls the worker
    // constructor each time.
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Wraps one implementation object in an InstanceFactory, so every get on the returned provider
   * yields that same factory. createFactoryProvider does the same but returns Dagger's own
   * Provider type.
   */
  public static Provider<SendSetupStateWorker_AssistedFactory> create(
      SendSetupStateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendSetupStateWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SendSetupStateWorker_AssistedFactory> createFactoryProvider(
      SendSetupStateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendSetupStateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
