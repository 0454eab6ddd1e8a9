/*
 * Implements the worker assisted factory by handing each create call to
 * SetChannelLastSeenWorker_Factory. That factory injects the HttpClient and ChannelDao, while the
 * caller passes the Context and WorkerParameters. The static methods wrap one instance in an
 * InstanceFactory for use as a provider binding.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SetChannelLastSeenWorker_AssistedFactory_Impl implements SetChannelLastSeenWorker_AssistedFactory {
  /**
   * The only state; this class contributes no dependencies of its own.
   */
  private final SetChannelLastSeenWorker_Factory delegateFactory;

  SetChannelLastSeenWorker_AssistedFactory_Impl(SetChannelLastSeenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetChannelLastSeenWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<SetChannelLastSeenWorker_AssistedFactory> create(
      SetChannelLastSeenWorker_Factory delegateFactory) {
    // Both static methods return the same wrapper and differ only in the Provider type they
    // declare.
    return InstanceFactory.create(new SetChannelLastSeenWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SetChannelLastSeenWorker_AssistedFactory> createFactoryProvider(
      SetChannelLastSeenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SetChannelLastSeenWorker_AssistedFactory_Impl(delegateFactory));
  }
}
