/*
 * Implements the worker's assisted factory by forwarding each create(context, parameters) call to
 * a SyncFCMTokenWorker_Factory, which adds the injected dependencies. The two static methods
 * differ only in the Provider type they return. Both wrap one new Impl in an InstanceFactory, so
 * that provider hands back the same object on every call.
 */
package de.landavel.safes.kid.notification.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncFCMTokenWorker_AssistedFactory_Impl implements SyncFCMTokenWorker_AssistedFactory {
  private final SyncFCMTokenWorker_Factory delegateFactory;

  SyncFCMTokenWorker_AssistedFactory_Impl(SyncFCMTokenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncFCMTokenWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SyncFCMTokenWorker_AssistedFactory> create(
      SyncFCMTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncFCMTokenWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncFCMTokenWorker_AssistedFactory> createFactoryProvider(
      SyncFCMTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncFCMTokenWorker_AssistedFactory_Impl(delegateFactory));
  }
}
