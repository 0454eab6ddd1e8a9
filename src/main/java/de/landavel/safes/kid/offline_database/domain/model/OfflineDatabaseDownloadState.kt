/*
 * Lists the download states of an offline database, each carrying the string under which it is
 * stored. It also parses stored strings back into states.
 */
package de.landavel.safes.kid.offline_database.domain.model

sealed class OfflineDatabaseDownloadState(val value: String) {
    object Downloaded : OfflineDatabaseDownloadState("Downloaded")
    object Downloading : OfflineDatabaseDownloadState("Downloading")
    object Failed : OfflineDatabaseDownloadState("Failed")
    object Starting : OfflineDatabaseDownloadState("Starting")
    object Retrying : OfflineDatabaseDownloadState("Retrying")
    object NoSpaceToDownload : OfflineDatabaseDownloadState("NoSpaceToDownload")
    object ConnectionError : OfflineDatabaseDownloadState("ConnectionError")
    object Unknown : OfflineDatabaseDownloadState("Unknown")

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, such as "downloaded", falls
         * through to Unknown. Unknown has no branch of its own, so "Unknown" itself also reaches
         * it through else.
         */
        fun getDownloadState(value: String): OfflineDatabaseDownloadState {
            return when (value) {
                Downloaded.value -> Downloaded
                Downloading.value -> Downloading
                Failed.value -> Failed
                Starting.value -> Starting
                Retrying.value -> Retrying
                NoSpaceToDownload.value -> NoSpaceToDownload
                ConnectionError.value -> ConnectionError
                else -> Unknown
            }
        }
    }
}
