/*
 * Downloads an app update APK in the background and tracks its progress in a local table keyed by
 * version code. startWorker packs the URL, MD5 and version code into the input data, and doWork
 * reads them back, then creates or loads the matching row. The download goes ahead only for rows
 * that are new, failed, out of space or still marked downloading. The repository fetches the file,
 * and the worker checks its MD5 and marks the row Downloaded, or Failed on any error. Every path
 * returns success, so WorkManager never retries on its own.
 */
package de.landavel.safes.kid.update.data.remote.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao
import de.landavel.safes.kid.update.data.local.entity.DownloadedAppUpdateEntity
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus
import de.landavel.safes.kid.update.domain.repository.UpdateRepository
import java.io.File
import java.io.FileInputStream
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

class DownloadAppUpdateWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val repository: UpdateRepository,
    private val dao: DownloadedAppUpdateDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        val downloadUri = inputData.getString(DownloadURIKey)
        val md5 = inputData.getString(MD5Key)
        val versionCode = inputData.getInt(VersionCodeKey, -1)

        // Missing input, or the -1 default that stands for an absent version code, ends the work
        // as success without writing any row.
        if (downloadUri.isNullOrEmpty() || md5.isNullOrEmpty() || versionCode == -1) {
            return Result.success()
        }

        // If no row exists yet, an Init row is inserted and read back; if that read still yields
        // null, the work ends without downloading.
        val appUpdateFromDB = dao.getAppUpdateState(versionCode) ?: run {
            insertInitItem(downloadUri, md5, versionCode)
            dao.getAppUpdateState(versionCode)
        } ?: return Result.success()

        // Only (re)start downloads that are new or previously failed
        if (appUpdateFromDB.status != AppUpdateStatus.Init &&
            appUpdateFromDB.status != AppUpdateStatus.Failed &&
            appUpdateFromDB.status != AppUpdateStatus.NoSpaceToDownload &&
            appUpdateFromDB.status != AppUpdateStatus.Downloading) {
            return Result.success()
        }
        // Rows left at Downloading, Failed or NoSpaceToDownload are set back to Init for this
        // attempt.
        dao.updateStatus(versionCode, AppUpdateStatus.Init)

        return runCatching {
            downloadUpdateApk(downloadUri, md5, versionCode)
            Result.success()
        }.getOrElse {
            dao.updateStatus(versionCode, AppUpdateStatus.Failed)
            Result.success()
        }
    }

    private suspend fun downloadUpdateApk(downloadUri: String, md5: String, versionCode: Int) {
        val file = repository.downloadUpdateApk(downloadUri, md5, versionCode)
        // getFileMd5 yields null when the file cannot be read, and null never equals the expected
        // hash, so check throws. The comparison trims the expected value and ignores case, so
        // "ABC1" matches "abc1".
        val areFileEqual = getFileMd5(file).equals(md5.trim(), ignoreCase = true)
        check(areFileEqual) { "MD5 Checksum failed"}
        dao.updateStatus(versionCode, AppUpdateStatus.Downloaded)
    }

    private fun getFileMd5(file: File) = runCatching {
        // The file's MD5 digest is rendered as a lowercase hex string.
        String(Hex.encodeHex(FileInputStream(file).use { DigestUtils.md5(it) }))
    }.getOrNull()

    private suspend fun insertInitItem(downloadUri: String, md5: String, versionCode: Int) {
        dao.insertItem(
            DownloadedAppUpdateEntity(
                versionCode = versionCode,
                downloadUri = downloadUri,
                md5 = md5,
                status = AppUpdateStatus.Init,
            )
        )
    }

    companion object {

        private const val WorkerName = "DownloadAppUpdateWorker"
        private const val DownloadURIKey = "update_file_uri"
        private const val MD5Key = "update_file_md5"
        private const val VersionCodeKey = "update_file_version_code"

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


        /**
         * All startWorker calls share this one builder, and each call replaces its input data
         * before building a new request.
         */
        private val request = OneTimeWorkRequest.Builder(DownloadAppUpdateWorker::class.java)
            .setConstraints(constraints)

        private fun getData(downloadUrl: String, md5: String, versionCode: Int): Data {
            return Data.Builder().putString(DownloadURIKey, downloadUrl).putString(MD5Key, md5).putInt(VersionCodeKey, versionCode).build()
        }

        fun startWorker(
            workManager: WorkManager,
            downloadUrl: String,
            md5: String,
            version: Int
        ) {
            // With KEEP, a call made while work under this name is still enqueued or running is
            // ignored, even if its URL or version differs.
            workManager.enqueueUniqueWork(
                WorkerName,
                ExistingWorkPolicy.KEEP, request.setInputData(getData(downloadUrl, md5, version)).build()
            )
        }

        fun stopWorker(workManager: WorkManager) {
            // Cancelling leaves the table row at whatever status it last had.
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
