package de.landavel.safes.kid.amt.data.local.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Hilt looks this factory up to build the worker from WorkManager's context and parameters.
 */
@AssistedFactory
public interface AnalyzeSentSMSLogWorker_AssistedFactory extends WorkerAssistedFactory<AnalyzeSentSMSLogWorker> {
}
