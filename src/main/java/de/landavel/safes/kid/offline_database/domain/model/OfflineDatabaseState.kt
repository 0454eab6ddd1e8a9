/*
 * Holds one offline database's download state, lastUpdate and progress. getDefault gives a type
 * the Unknown state with lastUpdate and progress set to zero.
 */
package de.landavel.safes.kid.offline_database.domain.model

class OfflineDatabaseState(
    val databaseType: OfflineDatabaseType,
    val downloadState: OfflineDatabaseDownloadState,
    val lastUpdate: Long,
    val progress: Int
) {
    companion object {
        fun getDefault(remoteDatabaseType: OfflineDatabaseType) =
            OfflineDatabaseState(
                databaseType = remoteDatabaseType,
                downloadState = OfflineDatabaseDownloadState.Unknown,
                lastUpdate = 0,
                progress = 0
            )
    }
}
