/*
 * Implements the worker assisted factory by forwarding each create call to
 * SendPendingMessagesWorker_Factory. That factory injects the ChatRepository, while the caller
 * passes the Context and WorkerParameters. The static methods wrap one instance in an
 * InstanceFactory so it can serve as a provider binding.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendPendingMessagesWorker_AssistedFactory_Impl implements SendPendingMessagesWorker_AssistedFactory {
  /**
   * The only state; every worker built by this object goes through this delegate.
   */
  private final SendPendingMessagesWorker_Factory delegateFactory;

  SendPendingMessagesWorker_AssistedFactory_Impl(SendPendingMessagesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendPendingMessagesWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<SendPendingMessagesWorker_AssistedFactory> create(
      SendPendingMessagesWorker_Factory delegateFactory) {
    // Both static methods produce the same wrapper and differ only in the Provider type they
    // declare.
    return InstanceFactory.create(new SendPendingMessagesWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SendPendingMessagesWorker_AssistedFactory> createFactoryProvider(
      SendPendingMessagesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendPendingMessagesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
