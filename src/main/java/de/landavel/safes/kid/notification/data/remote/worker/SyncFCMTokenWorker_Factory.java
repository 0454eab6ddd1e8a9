/*
 * Builds SyncFCMTokenWorker objects when the caller supplies the Context and WorkerParameters at
 * run time, while the HTTP client and the child, FCM and chat repositories come from stored
 * providers. It implements no Factory interface, since its get takes two arguments that a
 * no-argument get cannot carry. The assisted-factory implementation calls get once for each worker
 * it creates, and newInstance fixes the constructor argument order in one place.
 */
package de.landavel.safes.kid.notification.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.chat.domain.repository.ChatRepository;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.notification.domain.repository.FCMRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncFCMTokenWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public SyncFCMTokenWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public SyncFCMTokenWorker get(Context context, WorkerParameters workerParams) {
    // The caller's arguments come first, then the four providers are resolved in the order client,
    // child, FCM, chat. Each call builds a new worker from whatever the providers return at that
    // moment.
    return newInstance(context, workerParams, clientProvider.get(), childRepositoryProvider.get(), fcmRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static SyncFCMTokenWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SyncFCMTokenWorker_Factory(clientProvider, childRepositoryProvider, fcmRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Takes every dependency directly and touches no provider, so it can build a worker without the
   * injection graph.
   */
  public static SyncFCMTokenWorker newInstance(Context context, WorkerParameters workerParams,
      HttpClient client, ChildRepository childRepository, FCMRepository fcmRepository,
      ChatRepository chatRepository) {
    return new SyncFCMTokenWorker(context, workerParams, client, childRepository, fcmRepository, chatRepository);
  }
}
