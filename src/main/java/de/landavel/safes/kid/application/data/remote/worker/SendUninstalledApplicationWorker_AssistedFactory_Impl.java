/*
 * Implements the assisted factory by forwarding each create call to a
 * SendUninstalledApplicationWorker_Factory. That delegate supplies the injected HTTP client and
 * repository, and the caller supplies the context and parameters. Each static method wraps a
 * single instance in an InstanceFactory, so the binding always returns that one object.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendUninstalledApplicationWorker_AssistedFactory_Impl implements SendUninstalledApplicationWorker_AssistedFactory {
  /**
   * Fixed at construction and shared by every worker this instance creates.
   */
  private final SendUninstalledApplicationWorker_Factory delegateFactory;

  SendUninstalledApplicationWorker_AssistedFactory_Impl(
      SendUninstalledApplicationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendUninstalledApplicationWorker create(Context appContext, WorkerParameters workerParams) {
    // Builds a fresh worker per call; the delegate pulls its dependencies from providers at call
    // time.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SendUninstalledApplicationWorker_AssistedFactory> create(
      SendUninstalledApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendUninstalledApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create except that the result is typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<SendUninstalledApplicationWorker_AssistedFactory> createFactoryProvider(
      SendUninstalledApplicationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendUninstalledApplicationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
