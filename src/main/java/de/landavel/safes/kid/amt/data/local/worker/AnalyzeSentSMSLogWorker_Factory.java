package de.landavel.safes.kid.amt.data.local.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.amt.domain.repository.AMTRepository;
import de.landavel.safes.kid.amt.domain.usecase.interactor.AMTInteractor;

import javax.inject.Provider;

/**
 * Builds AnalyzeSentSMSLogWorker for its assisted factory: WorkManager supplies the context and
 * params, the interactor and repository come from the graph.
 */
public final class AnalyzeSentSMSLogWorker_Factory {
  private final Provider<AMTInteractor> amtInteractorProvider;

  private final Provider<AMTRepository> amtRepositoryProvider;

  public AnalyzeSentSMSLogWorker_Factory(Provider<AMTInteractor> amtInteractorProvider,
      Provider<AMTRepository> amtRepositoryProvider) {
    this.amtInteractorProvider = amtInteractorProvider;
    this.amtRepositoryProvider = amtRepositoryProvider;
  }

  public AnalyzeSentSMSLogWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, amtInteractorProvider.get(), amtRepositoryProvider.get());
  }

  public static AnalyzeSentSMSLogWorker_Factory create(Provider<AMTInteractor> amtInteractorProvider,
      Provider<AMTRepository> amtRepositoryProvider) {
    return new AnalyzeSentSMSLogWorker_Factory(amtInteractorProvider, amtRepositoryProvider);
  }

  public static AnalyzeSentSMSLogWorker newInstance(Context context, WorkerParameters workerParams,
      AMTInteractor amtInteractor, AMTRepository amtRepository) {
    return new AnalyzeSentSMSLogWorker(context, workerParams, amtInteractor, amtRepository);
  }
}
