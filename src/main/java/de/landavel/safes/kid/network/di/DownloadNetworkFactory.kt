/*
 * Hilt qualifier that selects the NetworkFactory configured for downloads over the others.
 */
package de.landavel.safes.kid.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class DownloadNetworkFactory
