/*
 * Builds FetchPubnubTokenWorker instances from two sources. The Context and WorkerParameters are
 * known only at run time. The ChatRepository and FeatureWithActionsDao come from injected
 * providers. get resolves both providers on every call, so the scoping of those bindings decides
 * whether workers share the same repository and DAO instances.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao;
import de.landavel.safes.kid.chat.domain.repository.ChatRepository;

import javax.inject.Provider;

public final class FetchPubnubTokenWorker_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<FeatureWithActionsDao> featureWithActionsDaoProvider;

  public FetchPubnubTokenWorker_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.featureWithActionsDaoProvider = featureWithActionsDaoProvider;
  }

  public FetchPubnubTokenWorker get(Context context, WorkerParameters workerParams) {
    // Providers are read in constructor-parameter order, once for each worker built; nothing is
    // cached here between calls.
    return newInstance(context, workerParams, chatRepositoryProvider.get(), featureWithActionsDaoProvider.get());
  }

  public static FetchPubnubTokenWorker_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider) {
    return new FetchPubnubTokenWorker_Factory(chatRepositoryProvider, featureWithActionsDaoProvider);
  }

  /**
   * Constructs the worker directly from dependencies that are already resolved, with no provider
   * lookups; get delegates here after resolving its providers.
   */
  public static FetchPubnubTokenWorker newInstance(Context context, WorkerParameters workerParams,
      ChatRepository chatRepository, FeatureWithActionsDao featureWithActionsDao) {
    return new FetchPubnubTokenWorker(context, workerParams, chatRepository, featureWithActionsDao);
  }
}
