/*
 * Implements the FetchSmartAppRulesWorker assisted factory by passing each create call to
 * FetchSmartAppRulesWorker_Factory. The caller supplies Context and WorkerParameters, and the
 * delegate adds the DAO and HTTP client from its providers. Both static methods wrap a single
 * implementation in an InstanceFactory, so every get on that provider returns the same factory
 * object.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchSmartAppRulesWorker_AssistedFactory_Impl implements FetchSmartAppRulesWorker_AssistedFactory {
  private final FetchSmartAppRulesWorker_Factory delegateFactory;

  FetchSmartAppRulesWorker_AssistedFactory_Impl(FetchSmartAppRulesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchSmartAppRulesWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchSmartAppRulesWorker_AssistedFactory> create(FetchSmartAppRulesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSmartAppRulesWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as dagger.internal.Provider rather than javax.inject.Provider.
   */
  public static dagger.internal.Provider<FetchSmartAppRulesWorker_AssistedFactory> createFactoryProvider(FetchSmartAppRulesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSmartAppRulesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
