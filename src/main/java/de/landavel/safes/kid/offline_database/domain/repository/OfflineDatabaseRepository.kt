package de.landavel.safes.kid.offline_database.domain.repository

import de.landavel.safes.kid.offline_database.domain.model.Domain
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseState
import de.landavel.safes.kid.offline_database.domain.model.Word
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for the offline database.
 *
 * Provides methods to manage the offline database, including downloading, unzipping, deleting,
 * and accessing web filter and safe search databases.
 */
interface OfflineDatabaseRepository {
    /**
     * Initializes the offline database repository.
     */
    fun initialize()

    /**
     * Terminates the offline database repository.
     */
    fun terminate()

    /**
     * Returns a Flow indicating the current network connection status.
     *
     * @return Flow emitting true if connected to the network, false otherwise.
     */
    fun networkConnected(): Flow<Boolean>

    // Safe Search Image Database Functions

    /**
     * Returns a Flow indicating the state of the safe search offline database.
     *
     * @return Flow emitting the [OfflineDatabaseState] of the safe search database.
     */
    fun safeSearchDatabaseState(): Flow<OfflineDatabaseState>

    /**
     * Checks if the safe search offline database has been downloaded.
     *
     * @return True if the safe search database has been downloaded, false otherwise.
     */
    suspend fun safeSearchDownloadCompleted(): Boolean

    /**
     * Downloads the safe search offline database from the provided URL.
     *
     * @param url The URL of the zipped database file.
     * @return The downloaded zipped database file.
     */
    suspend fun downloadSafeSearchOfflineDatabase(url: String): File

    /**
     * Starts downloading the safe search database.
     */
    fun downloadSafeSearchDatabase()

    /**
     * Stops downloading the safe search database if it exists.
     */
    fun stopDownloadingSafeSearchDatabaseIfExists()

    /**
     * Checks if local storage has enough space for the safe search offline database.
     *
     * @return True if local storage has enough space, false otherwise.
     */
    fun hasLocalStorageForSafeSearchOfflineDatabase(): Boolean

    /**
     * Unzips the downloaded safe search offline database.
     *
     * @param zipDatabase The downloaded zipped database file.
     * @return The unzipped database file.
     */
    @Throws(IOException::class)
    suspend fun unzipSafeSearchOfflineDatabase(zipDatabase: File): File

    /**
     * Replaces the current safe search offline database with the provided database file.
     *
     * @param databaseFile The new safe search database file.
     */
    suspend fun replaceCurrentSafeSearchOfflineDatabase(databaseFile: File)

    /**
     * Deletes the safe search offline database files from local storage.
     */
    fun deleteSafeSearchOfflineDatabaseFiles()

    /**
     * Checks for updates to the offline databases.
     */
    suspend fun checkForUpdateOfflineDb()

    // Web Filter Database Functions

    /**
     * Returns a Flow indicating the state of the web filter offline database.
     *
     * @return Flow emitting the [OfflineDatabaseState] of the web filter database.
     */
    fun webFilterDatabaseState(): Flow<OfflineDatabaseState>

    /**
     * Checks if the web filter offline database has been downloaded.
     *
     * @return True if the web filter database has been downloaded, false otherwise.
     */
    suspend fun webFilterDownloadCompleted(): Boolean

    /**
     * Downloads the web filter offline database from the provided URL.
     *
     * @param url The URL of the zipped database file.
     * @return The downloaded zipped database file.
     */
    suspend fun downloadWebFilterOfflineDatabase(url: String): File

    /**
     * Starts downloading the web filter database.
     */
    fun downloadWebFilterDatabase()

    /**
     * Stops downloading the web filter database if it exists.
     */
    fun stopDownloadingWebFilterDatabaseIfExists()

    /**
     * Checks if local storage has enough space for the web filter offline database.
     *
     * @return True if local storage has enough space, false otherwise.
     */
    fun hasLocalStorageForWebFilterOfflineDatabase(): Boolean

    /**
     * Unzips the downloaded web filter offline database.
     *
     * @param zipDatabase The downloaded zipped database file.
     * @return The unzipped database file.
     */
    @Throws(IOException::class)
    suspend fun unzipWebFilterOfflineDatabase(zipDatabase: File): File

    /**
     * Replaces the current web filter offline database with the provided database file.
     *
     * @param databaseFile The new web filter database file.
     */
    suspend fun replaceCurrentWebFilterOfflineDatabase(databaseFile: File)

    /**
     * Deletes the web filter offline database files from local storage.
     */
    fun deleteWebFilterOfflineDatabaseFiles()

    // Database Access and Removal

    /**
     * Removes all data from the offline databases.
     */
    suspend fun removeAll()

    /**
     * Retrieves the details of a word from the offline database.
     *
     * @param word The word to search for.
     * @return A list of [Word] objects matching the search criteria.
     */
    suspend fun getWordDetail(word: String): List<Word>

    /**
     * Retrieves the details of a domain from the offline database.
     *
     * @param domain The domain to search for.
     * @return A list of [Domain] objects matching the search criteria.
     */
    suspend fun getDomainDetail(domain: String): List<Domain>
}
