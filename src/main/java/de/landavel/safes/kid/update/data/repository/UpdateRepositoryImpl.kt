/*
 * Handles the app's self-update: it asks the server for update status, downloads an APK into an
 * "updates" folder in the app's private files directory, checks it against an MD5 checksum, and
 * exposes it as a FileProvider URI. startDownloadingUpdateApk only enqueues a WorkManager worker.
 * downloadUpdateApk does the transfer and writes progress into the DAO, whose rows
 * latestDownloadState and getUpdate read back. Files are named "<versionCode>.apk", so lookup,
 * cleanup and download all find the same path from the version code alone. A DataStore boolean
 * records whether the optional-update prompt was shown.
 */
package de.landavel.safes.kid.update.data.repository

import android.content.Context
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.base.data.util.DownloadUtil
import de.landavel.safes.kid.network.di.GeneralClient
import de.landavel.safes.kid.update.data.local.dao.DownloadedAppUpdateDao
import de.landavel.safes.kid.update.data.remote.UpdateApi
import de.landavel.safes.kid.update.data.remote.model.UpdateStatusRequest
import de.landavel.safes.kid.update.data.remote.model.UpdateStatusResponse
import de.landavel.safes.kid.update.data.remote.worker.DownloadAppUpdateWorker
import de.landavel.safes.kid.update.data.repository.mapper.toAppUpdateDownload
import de.landavel.safes.kid.update.data.repository.mapper.toAppUpdateDownloadState
import de.landavel.safes.kid.update.data.repository.mapper.toUpdateStatus
import de.landavel.safes.kid.update.domain.model.AppUpdateDownload
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus
import de.landavel.safes.kid.update.domain.model.UpdateStatus
import de.landavel.safes.kid.update.domain.repository.UpdateRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Two HTTP clients are injected: the GeneralClient-qualified one serves the status API, and the
 * unqualified one is used only for APK downloads.
 */
class UpdateRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val workManager: WorkManager,
    @GeneralClient private val client: HttpClient,
    private val downloadClient: HttpClient,
    private val dataStore: DataStore<Preferences>,
    private val downloadedAppUpdateDao: DownloadedAppUpdateDao,
) : UpdateRepository {

    companion object {
        /**
         * Appended to the package name to form the [androidx.core.content.FileProvider] authority.
         */
        private const val ProviderAuthoritySuffix = "fileprovider"
    }

    /**
     * Returns null when no APK exists for this version or when getUriForFile throws, for example
     * if the folder isn't covered by the provider's paths. For package "com.example" the authority
     * is "com.example.fileprovider".
     */
    override fun getApkUri(versionCode: Int): String? {
        return runCatching {
            val file = File(getAppUpdateDownloadPath(), getUpdateFileName(versionCode))
            if(!file.exists()) {
                // This non-local return leaves getApkUri itself, not just the runCatching block.
                return null
            }

            FileProvider.getUriForFile(context, "${context.packageName}.$ProviderAuthoritySuffix", file).toString()
        }.getOrNull()
    }

    override suspend fun removeUpdateFilesIfExists(currentVersionCode: Int) {
        // Removes every stored version at or below the current one: with current 42, rows and
        // files for 41 and 42 go, while 43 stays. The row is removed before the file, and a failed
        // file deletion is swallowed so the loop continues.
        downloadedAppUpdateDao.getAppUpdateStatesEqualOrLowerThan(currentVersionCode)
            .forEach { entity ->
                downloadedAppUpdateDao.remove(entity.versionCode)

                runCatching {
                    val file = File(getAppUpdateDownloadPath(), getUpdateFileName(entity.versionCode))
                    file.delete()
                }
            }
    }

    override fun latestDownloadState(): Flow<AppUpdateDownloadState?> {
        return downloadedAppUpdateDao.latestUpdate().map { it?.toAppUpdateDownloadState() }
    }

    override suspend fun getUpdate(versionCode: Int): AppUpdateDownload? {
        return downloadedAppUpdateDao.getUpdate(versionCode)?.toAppUpdateDownload()
    }

    override suspend fun getUpdateStatus(versionName: String, platform: String, baseUrl: String): UpdateStatus {
        return client.get(
            UpdateApi.GetUpdate(
                UpdateStatusRequest(
                    versionName,
                    platform,
                    baseUrl,
                )
            )
        ).body<UpdateStatusResponse>().toUpdateStatus()
    }

    override suspend fun setOptionalUpdateShowed(showed: Boolean) {
        dataStore.edit { preferences ->
            preferences[UpdateRepository.optionalUpdateShowStateKey] = showed
        }
    }

    override suspend fun isOptionalUpdateShowed(): Boolean {
        // A missing key or an empty data flow both yield false.
        return dataStore.data.map { preferences ->
            preferences[UpdateRepository.optionalUpdateShowStateKey]
        }.firstOrNull() ?: false
    }

    override suspend fun downloadUpdateApk(url: String, md5: String, versionCode: Int): File {
        // Each progress callback writes the value with status Downloading for this version's row.
        val file = DownloadUtil.download(downloadClient, url, getAppUpdateDownloadPath(), getUpdateFileName(versionCode)) { progress ->
            downloadedAppUpdateDao.updateProgress(versionCode, progress, AppUpdateStatus.Downloading)
        }
        // The expected checksum is trimmed and compared case-insensitively, so " 9E10…" matches
        // "9e10…". On mismatch the file is deleted before throwing, so getApkUri won't later offer
        // a corrupt APK.
        if (!md5Hex(file).equals(md5.trim(), ignoreCase = true)) {
            file.delete()
            throw IOException("Downloaded update does not match the expected MD5 checksum")
        }
        return file
    }

    private fun md5Hex(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            // Reads in 8 KB chunks, so the whole APK is never held in memory; read returns -1 at
            // end of stream.
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // "%02x" keeps leading zeros and maps negative bytes to unsigned hex, e.g. 10 → "0a" and
        // -1 → "ff", giving 32 characters for the 16-byte digest.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    override suspend fun startDownloadingUpdateApk(downloadUrl: String, md5: String, version: Int) {
        DownloadAppUpdateWorker.startWorker(workManager, downloadUrl, md5, version)
    }

    private fun getUpdateFileName(versionCode: Int): String {
        return "$versionCode.apk"
    }

    private fun getAppUpdateDownloadPath(): String {
        // Version 42 therefore lives at <filesDir>/updates/42.apk.
        return context.filesDir.absolutePath + "/updates"
    }
}
