/*
 * Registers the FetchPubnubTokenWorker assisted factory in Hilt's worker map. It is keyed by the
 * worker's fully qualified class name, which is the name looked up when WorkManager requests that
 * worker class.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchPubnubTokenWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.chat.data.remote.worker.FetchPubnubTokenWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchPubnubTokenWorker_AssistedFactory factory);
}
