/*
 * Puts the FetchSmartAppRulesWorker assisted factory into a string-keyed map of worker factories.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchSmartAppRulesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.kid.smart_screen.data.remote.worker.FetchSmartAppRulesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchSmartAppRulesWorker_AssistedFactory factory);
}
