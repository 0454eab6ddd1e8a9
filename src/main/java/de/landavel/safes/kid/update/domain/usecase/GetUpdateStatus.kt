/*
 * Asks the server whether the installed version is outdated. In non-store builds it first clears
 * leftover update files, then starts an APK download when the server reports a newer build with
 * complete download details.
 */
package de.landavel.safes.kid.update.domain.usecase

import de.landavel.safes.kid.base.BuildConfig
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.update.data.util.VersionUtil
import de.landavel.safes.kid.update.domain.model.UpdateStatus
import de.landavel.safes.kid.update.domain.model.UpdateStatusParam
import de.landavel.safes.kid.update.domain.repository.UpdateRepository

import javax.inject.Inject

class GetUpdateStatus @Inject constructor(
    private val repository: UpdateRepository,
    errorHandler: ErrorHandler
) : UseCase<UpdateStatusParam, UpdateStatus>(errorHandler) {
    override suspend fun execute(param: UpdateStatusParam): UpdateStatus {
        // The cleanup runs before the status request and receives the installed version code.
        if(BuildConfig.NonStoreApp) {
            repository.removeUpdateFilesIfExists(param.versionCode)
        }

        val updateType = if (BuildConfig.NonStoreApp) "android-s" else "android"
        // The integer version code is turned into a string and normalized before it is sent as
        // versionName.
        val version = VersionUtil.normalizeVersionCode(param.versionCode.toString())

        val updateStatus = repository.getUpdateStatus(
            versionName = version,
            platform = updateType,
            baseUrl = "https://api.example/api/v2/children/"
        )

        if (BuildConfig.NonStoreApp && updateStatus.outdated) {
            val downloadUrl = updateStatus.downloadUrl
            // The download URL, md5 and new version code must all be present. If any one is null
            // or empty, the status is returned without starting a download.
            if (downloadUrl.isNullOrEmpty()) return updateStatus
            val md5 = updateStatus.md5
            val newVersionCode = updateStatus.version
            if (md5.isNullOrEmpty()) return updateStatus
            if (newVersionCode == null) return updateStatus

            // Only download when the server offers a newer build than the installed one
            if (param.versionCode < newVersionCode) {
                // For example, installed 120 and offered 125 starts a download. Offered 120 or
                // lower starts nothing, even when the status is marked outdated.
                repository.startDownloadingUpdateApk(
                    downloadUrl = downloadUrl,
                    md5 = md5,
                    version = newVersionCode
                )
            }
        }

        // The same status object is returned whether or not a download was started.
        return updateStatus
    }
}
