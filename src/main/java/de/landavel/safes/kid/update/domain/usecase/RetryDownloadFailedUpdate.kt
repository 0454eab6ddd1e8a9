/*
 * Starts the download again for a version code, using the URL, md5 and version kept in the
 * repository's stored update record.
 */
package de.landavel.safes.kid.update.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.update.domain.repository.UpdateRepository

import javax.inject.Inject

class RetryDownloadFailedUpdate @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: UpdateRepository
) : UseCase<Int, Unit>(
    errorHandler
) {
    override suspend fun execute(param: Int) {
        val appUpdate = repository.getUpdate(param)
        // If no record exists for that version code, nothing happens and no error is raised.
        appUpdate?.let {
            repository.startDownloadingUpdateApk(
                downloadUrl = it.downloadUri,
                md5 = it.md5,
                version = it.version
            )
        }
    }
}
