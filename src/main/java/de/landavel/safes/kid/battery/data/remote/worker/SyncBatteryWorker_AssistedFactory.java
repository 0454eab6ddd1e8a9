/*
 * Declares the assisted factory through which Hilt builds SyncBatteryWorker from Context and
 * WorkerParameters.
 */
package de.landavel.safes.kid.battery.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncBatteryWorker_AssistedFactory extends WorkerAssistedFactory<SyncBatteryWorker> {
}
