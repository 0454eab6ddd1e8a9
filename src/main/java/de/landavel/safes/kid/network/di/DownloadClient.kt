/*
 * Hilt qualifier that selects the download-only HttpClient over the other clients.
 */
package de.landavel.safes.kid.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class DownloadClient
