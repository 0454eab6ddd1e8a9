/*
 * Marks the GetParentAndStoreData worker factory type for Dagger assisted injection. Its create
 * method comes from WorkerAssistedFactory.
 */
package de.landavel.safes.kid.parent.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GetParentAndStoreData_AssistedFactory extends WorkerAssistedFactory<GetParentAndStoreData> {
}
