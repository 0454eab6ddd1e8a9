/*
 * Assisted factory type that builds FetchSmartAppRulesWorker from the Context and WorkerParameters
 * that WorkManager supplies.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FetchSmartAppRulesWorker_AssistedFactory extends WorkerAssistedFactory<FetchSmartAppRulesWorker> {
}
