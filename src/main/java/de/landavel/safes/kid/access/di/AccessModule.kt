/*
 * Hilt wiring that binds AccessRepositoryImpl as the AccessRepository for the whole app, so every
 * injection point receives the same singleton instance.
 */
package de.landavel.safes.kid.access.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.access.data.repository.AccessRepositoryImpl
import de.landavel.safes.kid.access.domain.repository.AccessRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AccessModule {
    @Binds
    @Singleton
    abstract fun bindAccessRepository(impl: AccessRepositoryImpl): AccessRepository
}
