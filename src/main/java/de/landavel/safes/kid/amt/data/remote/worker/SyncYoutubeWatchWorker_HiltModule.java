package de.landavel.safes.kid.amt.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the factory in the map that Hilt's worker factory searches by class name.
 */
@dagger.Module
public interface SyncYoutubeWatchWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name. A renamed worker with a stale key
   * is not found here.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.amt.data.remote.worker.SyncYoutubeWatchWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncYoutubeWatchWorker_AssistedFactory factory);
}
