/*
 * Declares the assisted factory through which SendUninstalledApplicationWorker is built from a
 * Context and WorkerParameters.
 */
package de.landavel.safes.kid.application.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendUninstalledApplicationWorker_AssistedFactory extends
    WorkerAssistedFactory<SendUninstalledApplicationWorker> {}
