package de.landavel.safes.kid.application.domain.repository

import de.landavel.safes.kid.application.domain.model.ApplicationInfo
import de.landavel.safes.kid.application.domain.model.ApplicationPackageId
import de.landavel.safes.kid.application.domain.model.ApplicationWeekUsage
import de.landavel.safes.kid.application.domain.model.MostUsedApplication
import kotlinx.coroutines.flow.Flow

/**
 * The installed applications of the device, their sync state with the server, their usage
 * histories and the smart app rules that apply to them. Durations are in seconds.
 */
interface ApplicationRepository {

    fun getSafesKidsPackageId(): String

    fun getDefaultLauncherPackage(): String

    fun getDefaultDialerPackage(): String?

    fun getDefaultMessagingPackage(): String?

    suspend fun isAvailableForAnalyze(packageId: String): Boolean

    suspend fun isAlwaysAllowed(packageId: String): Boolean

    suspend fun isAlwaysBlocked(packageId: String): Boolean

    suspend fun addApp(packageId: String)

    suspend fun updateApp(packageId: String)

    suspend fun removeApp(packageId: String)

    /**
     * Stores every given package that is not stored yet, drops (and reports) the stored ones no
     * longer installed, and starts the sync of the unsynced ones.
     */
    suspend fun syncApplications(installedPackageIds: List<String>)

    suspend fun getExistingAppInfo(packageId: String): ApplicationInfo

    suspend fun getNotSyncedApplications(): List<ApplicationInfo>

    suspend fun getGeneralUnsyncedApplications(limit: Int): List<ApplicationInfo>

    suspend fun getAllowedUnSyncedApplications(): List<ApplicationInfo>

    suspend fun markApplicationAsSynced(packageId: String)

    suspend fun markApplicationsAsSynced()

    suspend fun markApplicationsAsSynced(packageIds: List<String>)

    fun sendInstalledApplication(packageId: String)

    fun sendUninstalledApplication(packageId: String)

    suspend fun addApplicationUsageHistoryStart(packageId: String)

    suspend fun endAllApplicationUsageHistories()

    suspend fun getUndoneApplicationUsage(): List<ApplicationPackageId>

    suspend fun removeUnusedUsageHistories()

    suspend fun getTotalUsageForCurrentDay(): Int

    suspend fun getTotalUsageForCurrentDayGivenTimeRange(startTime: String, endTime: String): Int

    suspend fun getTotalApplicationUsagesForCurrentDay(appRuleId: String): Int

    suspend fun getTotalUsageForCurrentWeek(): List<ApplicationWeekUsage>

    suspend fun getCurrentDay10MostUsedApps(): List<MostUsedApplication>

    fun smartAppRuleChange(): Flow<Any>

    suspend fun removeAllData()
}
