/*
 * Converts a remote update-status response and a stored downloaded-update entity into domain
 * models. Each field is copied one to one, except the version, which is turned from a dotted
 * string into an Int.
 */
package de.landavel.safes.kid.update.data.repository.mapper

import de.landavel.safes.kid.update.data.local.entity.DownloadedAppUpdateEntity
import de.landavel.safes.kid.update.data.remote.model.UpdateStatusResponse
import de.landavel.safes.kid.update.domain.model.AppUpdateDownload
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus
import de.landavel.safes.kid.update.domain.model.UpdateStatus

/**
 * Dots are removed before parsing, so "2.03.0102" gives 2030102. A null version, or text that is
 * still not a whole number after removing the dots, gives null.
 */
fun UpdateStatusResponse.toUpdateStatus(): UpdateStatus = UpdateStatus(
    outdated = this.outdated,
    forceUpdate = this.forceUpdate,
    downloadUrl = this.downloadUri,
    md5 = this.md5,
    version = this.version?.replace(".", "")?.toIntOrNull()
)

fun DownloadedAppUpdateEntity.toAppUpdateDownloadState(): AppUpdateDownloadState =
    AppUpdateDownloadState(
        status = this.status,
        progress = this.progress,
        versionCode = this.versionCode
    )

fun DownloadedAppUpdateEntity.toAppUpdateDownload(): AppUpdateDownload = AppUpdateDownload(
    status = this.status,
    md5 = this.md5,
    downloadUri = this.downloadUri,
    version = this.versionCode,
    timestamp = this.timestamp
)
