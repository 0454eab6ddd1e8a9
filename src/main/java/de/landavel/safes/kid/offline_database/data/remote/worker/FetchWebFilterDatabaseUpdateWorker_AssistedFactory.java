package de.landavel.safes.kid.offline_database.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Factory used when providing the WorkManager dependency to inject custom dependencies with
 * AssistedInject into the Worker implementation.
 */
@AssistedFactory
public interface FetchWebFilterDatabaseUpdateWorker_AssistedFactory extends WorkerAssistedFactory<FetchWebFilterDatabaseUpdateWorker> {}
