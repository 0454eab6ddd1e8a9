/*
 * Fulfils the assisted worker factory by handing each create call to a held
 * GetMeAndStoreWorker_Factory. That factory adds the injected dependencies to the context and
 * parameters WorkManager supplies.
 */
package de.landavel.safes.kid.child.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GetMeAndStoreWorker_AssistedFactory_Impl implements GetMeAndStoreWorker_AssistedFactory {
  private final GetMeAndStoreWorker_Factory delegateFactory;

  GetMeAndStoreWorker_AssistedFactory_Impl(GetMeAndStoreWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetMeAndStoreWorker create(Context context, WorkerParameters params) {
    // Yields a new worker per call; the delegate resolves its dependency providers at that moment,
    // not when this object was built.
    return delegateFactory.get(context, params);
  }

  public static Provider<GetMeAndStoreWorker_AssistedFactory> create(
      GetMeAndStoreWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GetMeAndStoreWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create above, typed as Dagger's internal Provider; both wrap one fixed instance.
   */
  public static dagger.internal.Provider<GetMeAndStoreWorker_AssistedFactory> createFactoryProvider(
      GetMeAndStoreWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GetMeAndStoreWorker_AssistedFactory_Impl(delegateFactory));
  }
}
