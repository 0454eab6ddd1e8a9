/*
 * Implements the assisted factory by passing each create call to a
 * SendUninstalledApplicationsWorker_Factory. That delegate adds the injected repository and HTTP
 * client to the context and parameters from the caller. The static create methods each wrap one
 * instance in an InstanceFactory, so all lookups of the binding share it.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendUninstalledApplicationsWorker_AssistedFactory_Impl implements SendUninstalledApplicationsWorker_AssistedFactory {
  /**
   * The only field; it is assigned once and used for every worker built.
   */
  private final SendUninstalledApplicationsWorker_Factory delegateFactory;

  SendUninstalledApplicationsWorker_AssistedFactory_Impl(
      SendUninstalledApplicationsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendUninstalledApplicationsWorker create(Context appContext, WorkerParameters workerParams) {
    // A new worker is returned each time; dependencies come from the delegate's providers at this
    // call.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SendUninstalledApplicationsWorker_AssistedFactory> create(
      SendUninstalledApplicationsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendUninstalledApplicationsWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as Dagger's internal Provider for callers that require that
   * interface.
   */
  public static dagger.internal.Provider<SendUninstalledApplicationsWorker_AssistedFactory> createFactoryProvider(
      SendUninstalledApplicationsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendUninstalledApplicationsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
