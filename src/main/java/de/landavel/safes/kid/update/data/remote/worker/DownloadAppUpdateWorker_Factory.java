/*
 * Builds DownloadAppUpdateWorker instances by combining two values known only at run time, the
 * Context and WorkerParameters, with an UpdateRepository and a DownloadedAppUpdateDao taken from
 * injected providers. get resolves both providers and passes everything to newInstance, the single
 * place that calls the worker constructor.
 */
package de.landavel.safes.kid.update.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao;
import de.landavel.safes.kid.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class DownloadAppUpdateWorker_Factory {
  private final Provider<UpdateRepository> repositoryProvider;

  private final Provider<DownloadedAppUpdateDao> daoProvider;

  public DownloadAppUpdateWorker_Factory(Provider<UpdateRepository> repositoryProvider,
      Provider<DownloadedAppUpdateDao> daoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  public DownloadAppUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // Both providers are queried on every call, so each worker gets whatever instance the provider
    // yields at that moment.
    return newInstance(appContext, workerParams, repositoryProvider.get(), daoProvider.get());
  }

  public static DownloadAppUpdateWorker_Factory create(
      Provider<UpdateRepository> repositoryProvider, Provider<DownloadedAppUpdateDao> daoProvider) {
    return new DownloadAppUpdateWorker_Factory(repositoryProvider, daoProvider);
  }

  /**
   * Arguments go to the constructor in this exact order, and nothing here checks them for null.
   */
  public static DownloadAppUpdateWorker newInstance(Context appContext,
      WorkerParameters workerParams, UpdateRepository repository, DownloadedAppUpdateDao dao) {
    return new DownloadAppUpdateWorker(appContext, workerParams, repository, dao);
  }
}
