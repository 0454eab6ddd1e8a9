/*
 * Implements the assisted factory by forwarding each create call to GetParentAndStoreData_Factory.
 * The caller supplies the context and worker parameters, and the delegate adds the injected
 * HttpClient and ParentDao.
 */
package de.landavel.safes.kid.parent.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GetParentAndStoreData_AssistedFactory_Impl implements GetParentAndStoreData_AssistedFactory {
  private final GetParentAndStoreData_Factory delegateFactory;

  GetParentAndStoreData_AssistedFactory_Impl(GetParentAndStoreData_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetParentAndStoreData create(Context appContext, WorkerParameters params) {
    // Passes the runtime context and parameters straight through. The delegate then fetches its
    // dependencies from its providers on each call.
    return delegateFactory.get(appContext, params);
  }

  public static Provider<GetParentAndStoreData_AssistedFactory> create(
      GetParentAndStoreData_Factory delegateFactory) {
    // Wraps a single factory instance in a provider, so every get on that provider returns the
    // same object.
    return InstanceFactory.create(new GetParentAndStoreData_AssistedFactory_Impl(delegateFactory));
  }
}
