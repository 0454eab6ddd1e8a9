/*
 * Reports an update download's status, progress and version code.
 */
package de.landavel.safes.kid.update.domain.model

class AppUpdateDownloadState(
    val status: AppUpdateStatus,
    val progress: Int,
    val versionCode: Int
)
