/*
 * Implements the assisted factory by handing each create call to a
 * SendInstalledApplicationWorker_Factory. That delegate adds the injected repository and HTTP
 * client to the context and parameters the caller passes in. Both static methods wrap one such
 * instance in an InstanceFactory, so every lookup of the binding returns that same object.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendInstalledApplicationWorker_AssistedFactory_Impl implements SendInstalledApplicationWorker_AssistedFactory {
  /**
   * The only state, set once in the constructor and used for every worker this instance builds.
   */
  private final SendInstalledApplicationWorker_Factory delegateFactory;

  SendInstalledApplicationWorker_AssistedFactory_Impl(
      SendInstalledApplicationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendInstalledApplicationWorker create(Context appContext, WorkerParameters workerParams) {
    // Returns a new worker on each call; the delegate reads its providers at this moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SendInstalledApplicationWorker_AssistedFactory> create(
      SendInstalledApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendInstalledApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but returns Dagger's own Provider type, for callers that need that
   * interface.
   */
  public static dagger.internal.Provider<SendInstalledApplicationWorker_AssistedFactory> createFactoryProvider(
      SendInstalledApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendInstalledApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
