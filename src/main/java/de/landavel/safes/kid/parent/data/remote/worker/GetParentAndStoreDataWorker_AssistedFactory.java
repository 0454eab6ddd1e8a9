package de.landavel.safes.kid.parent.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Hilt creates GetParentAndStoreDataWorker through this factory and supplies the runtime Context
 * and WorkerParameters.
 */
@AssistedFactory
public interface GetParentAndStoreDataWorker_AssistedFactory extends WorkerAssistedFactory<GetParentAndStoreDataWorker> {
}
