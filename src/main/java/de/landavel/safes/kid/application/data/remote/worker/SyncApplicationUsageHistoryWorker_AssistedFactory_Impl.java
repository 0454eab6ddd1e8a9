/*
 * Implements the assisted factory by sending each create call to a
 * SyncApplicationUsageHistoryWorker_Factory. That delegate adds an injected usage history DAO and
 * HTTP client to the context and parameters given by the caller. The static methods wrap one
 * instance in an InstanceFactory, so the binding returns the same object every time.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncApplicationUsageHistoryWorker_AssistedFactory_Impl implements SyncApplicationUsageHistoryWorker_AssistedFactory {
  private final SyncApplicationUsageHistoryWorker_Factory delegateFactory;

  SyncApplicationUsageHistoryWorker_AssistedFactory_Impl(
      SyncApplicationUsageHistoryWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncApplicationUsageHistoryWorker create(Context appContext, WorkerParameters workerParams) {
    // Creates a separate worker per call; the DAO and client come from providers at this point.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SyncApplicationUsageHistoryWorker_AssistedFactory> create(
      SyncApplicationUsageHistoryWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncApplicationUsageHistoryWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, with the result typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<SyncApplicationUsageHistoryWorker_AssistedFactory> createFactoryProvider(
      SyncApplicationUsageHistoryWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncApplicationUsageHistoryWorker_AssistedFactory_Impl(delegateFactory));
  }
}
