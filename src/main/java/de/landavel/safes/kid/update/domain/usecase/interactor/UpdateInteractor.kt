/*
 * Gathers seven update use cases into one injectable holder, so a view model needs a single
 * dependency; it adds no state or logic of its own.
 */
package de.landavel.safes.kid.update.domain.usecase.interactor

import de.landavel.safes.kid.update.domain.usecase.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.usecase.GetUpdateApkUri
import de.landavel.safes.kid.update.domain.usecase.GetUpdateStatus
import de.landavel.safes.kid.update.domain.usecase.HasUpdate
import de.landavel.safes.kid.update.domain.usecase.IsOptionalUpdateShowed
import de.landavel.safes.kid.update.domain.usecase.RetryDownloadFailedUpdate
import de.landavel.safes.kid.update.domain.usecase.SetOptionalUpdateShowed

import javax.inject.Inject

/**
 * Consumers call each public use case property directly, for example
 * interactor.getUpdateApkUri(versionCode).
 */
class UpdateInteractor @Inject constructor(
    val getUpdateStatus: GetUpdateStatus,
    val setOptionalUpdateShowed: SetOptionalUpdateShowed,
    val isOptionalUpdateShowed: IsOptionalUpdateShowed,
    val appUpdateDownloadState: AppUpdateDownloadState,
    val retryDownloadFailedUpdate: RetryDownloadFailedUpdate,
    val getUpdateApkUri: GetUpdateApkUri,
    val hasUpdate: HasUpdate
)
