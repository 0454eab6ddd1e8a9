/*
 * Tells Hilt to supply HomeRepositoryImpl wherever HomeRepository is injected, with one shared
 * instance for the whole application lifetime.
 */
package de.landavel.safes.kid.home.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.home.data.repository.HomeRepositoryImpl
import de.landavel.safes.kid.home.domain.repository.HomeRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class HomeModule {

    @Binds
    @Singleton
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository
}
