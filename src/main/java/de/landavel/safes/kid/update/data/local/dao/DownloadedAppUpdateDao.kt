package de.landavel.safes.kid.update.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import de.landavel.safes.kid.base.data.local.dao.BaseDao
import de.landavel.safes.kid.update.data.local.entity.DownloadedAppUpdateEntity
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus

import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadedAppUpdateDao: BaseDao<DownloadedAppUpdateEntity> {

    /**
     * Emits the newest row by timestamp, or null while the table is empty.
     */
    @Transaction
    @Query("Select * from downloaded_app_update order by timestamp desc limit 1")
    fun latestUpdate(): Flow<DownloadedAppUpdateEntity?>

    @Transaction
    @Query("Select * from downloaded_app_update where version_code=:versionCode")
    suspend fun getUpdate(versionCode: Int): DownloadedAppUpdateEntity?

    /**
     * Keeps a later state from being overwritten by an earlier one. Once a version is Downloaded,
     * an incoming Init, Downloading or Failed item, or any item with progress 0, is dropped. For
     * example, a stored Downloaded row is not replaced by Downloading at 40.
     */
    suspend fun insertItem(item: DownloadedAppUpdateEntity) {
        val oldState = getAppUpdateState(item.versionCode)
        if (oldState?.status == AppUpdateStatus.Downloaded // avoid to update the state
            && (item.status in listOf(
                AppUpdateStatus.Init,
                AppUpdateStatus.Failed,
                AppUpdateStatus.Downloading
            ) || item.progress == 0)
        ) return

        insert(item)
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has that version.
     */
    @Query("Update downloaded_app_update set progress = :progress, status = :status where version_code=:versionCode")
    suspend fun updateProgress(versionCode: Int, progress: Int, status: AppUpdateStatus): Int

    @Query("Update downloaded_app_update set status = :status where version_code=:versionCode")
    suspend fun updateStatus(versionCode: Int, status: AppUpdateStatus): Int


    @Query("Select * from downloaded_app_update where version_code=:versionCode limit 1")
    suspend fun getAppUpdateState(versionCode: Int): DownloadedAppUpdateEntity?

    @Query("Select * from downloaded_app_update where version_code <= :versionCode")
    suspend fun getAppUpdateStatesEqualOrLowerThan(
        versionCode: Int
    ): List<DownloadedAppUpdateEntity>

    /**
     * Deletes the given version and every lower one.
     */
    @Query("Delete from downloaded_app_update where version_code <= :versionCode")
    suspend fun remove(versionCode: Int)

    @Query("Delete from downloaded_app_update")
    suspend fun removeAll()
}
