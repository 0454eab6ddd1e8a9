/*
 * Declares the assisted factory type through which Dagger builds SendSetupStateWorker objects from
 * the worker arguments that are only known at run time.
 */
package de.landavel.safes.kid.permission.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendSetupStateWorker_AssistedFactory extends WorkerAssistedFactory<SendSetupStateWorker> {
}
