/*
 * Marks the type used to build SyncYoutubeWatchWorker from a Context and WorkerParameters at run
 * time.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncYoutubeWatchWorker_AssistedFactory extends WorkerAssistedFactory<SyncYoutubeWatchWorker> {
}
