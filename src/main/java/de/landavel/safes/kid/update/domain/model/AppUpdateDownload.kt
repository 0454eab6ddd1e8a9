/*
 * Holds a downloaded update's status, URI, MD5 string, version and timestamp.
 */
package de.landavel.safes.kid.update.domain.model

class AppUpdateDownload(
    val status: AppUpdateStatus,
    val downloadUri: String,
    val md5: String,
    val version: Int,
    val timestamp: Long
)
