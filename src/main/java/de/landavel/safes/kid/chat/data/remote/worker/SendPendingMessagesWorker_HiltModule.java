/*
 * Registers the SendPendingMessagesWorker assisted factory in Hilt's worker map. It is keyed by
 * the worker's fully qualified class name, which is what WorkManager passes when it asks for that
 * worker.
 */
package de.landavel.safes.kid.chat.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SendPendingMessagesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.chat.data.remote.worker.SendPendingMessagesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SendPendingMessagesWorker_AssistedFactory factory);
}
