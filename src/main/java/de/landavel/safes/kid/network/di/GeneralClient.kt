/*
 * Hilt qualifier that selects the general HttpClient, which carries no auth interceptor.
 */
package de.landavel.safes.kid.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class GeneralClient
