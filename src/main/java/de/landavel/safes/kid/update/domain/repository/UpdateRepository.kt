/*
 * Declares the update operations the use cases rely on. These cover asking the server for update
 * status, starting an APK download and watching its state as a flow, reading a stored download by
 * version code, deleting old update files, and persisting whether the optional-update prompt was
 * shown.
 */
package de.landavel.safes.kid.update.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import de.landavel.safes.kid.update.domain.model.AppUpdateDownload
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.model.UpdateStatus

import java.io.File

import kotlinx.coroutines.flow.Flow

interface UpdateRepository {
    /**
     * Callers choose the server base URL and the platform string. GetUpdateStatus passes a
     * normalized version code as versionName.
     */
    suspend fun getUpdateStatus(
        versionName: String,
        platform: String,
        baseUrl: String
    ): UpdateStatus

    fun getApkUri(versionCode: Int): String?

    suspend fun isOptionalUpdateShowed(): Boolean

    suspend fun setOptionalUpdateShowed(showed: Boolean)

    suspend fun startDownloadingUpdateApk(downloadUrl: String, md5: String, version: Int)

    /**
     * HasUpdate treats any non-null emission as an available update.
     */
    fun latestDownloadState(): Flow<AppUpdateDownloadState?>

    suspend fun getUpdate(versionCode: Int): AppUpdateDownload?

    suspend fun downloadUpdateApk(
        url: String,
        md5: String,
        versionCode: Int
    ): File

    /**
     * GetUpdateStatus calls this before its status request, and only in non-store builds.
     */
    suspend fun removeUpdateFilesIfExists(currentVersionCode: Int)

    companion object {
        // Preferences key remembering whether the optional update prompt was already shown
        internal val optionalUpdateShowStateKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("optional_update_show_state")
    }
}
