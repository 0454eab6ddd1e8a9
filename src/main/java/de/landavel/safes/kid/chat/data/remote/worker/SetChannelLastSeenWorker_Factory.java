/*
 * Builds SetChannelLastSeenWorker by combining the run-time Context and WorkerParameters with a
 * Ktor HttpClient and a ChannelDao taken from providers. Both providers are resolved on each get,
 * so whether workers share one client depends on how HttpClient is scoped where it is bound.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.chat.data.local.dao.ChannelDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SetChannelLastSeenWorker_Factory {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  public SetChannelLastSeenWorker_Factory(Provider<HttpClient> clientProvider,
      Provider<ChannelDao> channelDaoProvider) {
    this.clientProvider = clientProvider;
    this.channelDaoProvider = channelDaoProvider;
  }

  public SetChannelLastSeenWorker get(Context context, WorkerParameters workerParams) {
    // Arguments follow the worker constructor's order: context, params, client, DAO.
    return newInstance(context, workerParams, clientProvider.get(), channelDaoProvider.get());
  }

  public static SetChannelLastSeenWorker_Factory create(Provider<HttpClient> clientProvider,
      Provider<ChannelDao> channelDaoProvider) {
    return new SetChannelLastSeenWorker_Factory(clientProvider, channelDaoProvider);
  }

  /**
   * Builds the worker from already-resolved dependencies with no provider lookups; get delegates
   * here.
   */
  public static SetChannelLastSeenWorker newInstance(Context context, WorkerParameters workerParams,
      HttpClient client, ChannelDao channelDao) {
    return new SetChannelLastSeenWorker(context, workerParams, client, channelDao);
  }
}
