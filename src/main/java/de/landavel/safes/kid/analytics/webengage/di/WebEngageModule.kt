/*
 * Tells Hilt to satisfy every WebEngageRepository request with WebEngageRepositoryImpl, scoped so
 * the whole application shares one instance.
 */
package de.landavel.safes.kid.analytics.webengage.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.analytics.webengage.data.repository.WebEngageRepositoryImpl
import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WebEngageModule {

    @Binds
    @Singleton
    abstract fun bindWebEngageRepository(impl: WebEngageRepositoryImpl): WebEngageRepository

}
