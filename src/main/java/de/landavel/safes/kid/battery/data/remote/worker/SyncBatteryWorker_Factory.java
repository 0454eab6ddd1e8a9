/*
 * Builds SyncBatteryWorker from the Context and WorkerParameters that WorkManager supplies, plus a
 * BatteryRepository and an HttpClient taken from injected providers. newInstance passes ready
 * values straight to the constructor in that parameter order.
 */
package de.landavel.safes.kid.battery.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.battery.domain.repository.BatteryRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyncBatteryWorker_Factory {
  private final Provider<BatteryRepository> repositoryProvider;

  private final Provider<HttpClient> clientProvider;

  public SyncBatteryWorker_Factory(Provider<BatteryRepository> repositoryProvider,
      Provider<HttpClient> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  public SyncBatteryWorker get(Context context, WorkerParameters params) {
    // Providers are read here rather than in the constructor, so each worker receives what they
    // return at the moment it is created, not values fixed when this factory was built.
    return newInstance(context, params, repositoryProvider.get(), clientProvider.get());
  }

  public static SyncBatteryWorker_Factory create(Provider<BatteryRepository> repositoryProvider,
      Provider<HttpClient> clientProvider) {
    return new SyncBatteryWorker_Factory(repositoryProvider, clientProvider);
  }

  public static SyncBatteryWorker newInstance(Context context, WorkerParameters params,
      BatteryRepository repository, HttpClient client) {
    return new SyncBatteryWorker(context, params, repository, client);
  }
}
