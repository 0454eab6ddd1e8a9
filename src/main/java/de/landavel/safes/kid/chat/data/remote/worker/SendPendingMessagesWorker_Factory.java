/*
 * Builds SendPendingMessagesWorker by combining the run-time Context and WorkerParameters with a
 * ChatRepository taken from a provider. A new worker, and a new provider lookup, happen on every
 * get.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.chat.domain.repository.ChatRepository;

import javax.inject.Provider;

public final class SendPendingMessagesWorker_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public SendPendingMessagesWorker_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public SendPendingMessagesWorker get(Context context, WorkerParameters workerParams) {
    // Resolves the repository at the moment the worker is built rather than when this factory is
    // created.
    return newInstance(context, workerParams, chatRepositoryProvider.get());
  }

  public static SendPendingMessagesWorker_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SendPendingMessagesWorker_Factory(chatRepositoryProvider);
  }

  /**
   * Static construction path with the repository already resolved.
   */
  public static SendPendingMessagesWorker newInstance(Context context, WorkerParameters workerParams,
      ChatRepository chatRepository) {
    return new SendPendingMessagesWorker(context, workerParams, chatRepository);
  }
}
