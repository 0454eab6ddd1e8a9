/*
 * Implements the FetchSmartScreenRuleWorker assisted factory by passing each create call to
 * FetchSmartScreenRuleWorker_Factory. The caller supplies Context and WorkerParameters, and the
 * delegate adds two DAOs and an HTTP client from its providers. The static methods wrap a single
 * implementation in an InstanceFactory, so every get on that provider returns the same factory
 * object.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchSmartScreenRuleWorker_AssistedFactory_Impl implements FetchSmartScreenRuleWorker_AssistedFactory {
  private final FetchSmartScreenRuleWorker_Factory delegateFactory;

  FetchSmartScreenRuleWorker_AssistedFactory_Impl(
      FetchSmartScreenRuleWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchSmartScreenRuleWorker create(Context context, WorkerParameters params) {
    // Builds a new worker on each call.
    return delegateFactory.get(context, params);
  }

  public static Provider<FetchSmartScreenRuleWorker_AssistedFactory> create(
      FetchSmartScreenRuleWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSmartScreenRuleWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<FetchSmartScreenRuleWorker_AssistedFactory> createFactoryProvider(
      FetchSmartScreenRuleWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FetchSmartScreenRuleWorker_AssistedFactory_Impl(delegateFactory));
  }
}
