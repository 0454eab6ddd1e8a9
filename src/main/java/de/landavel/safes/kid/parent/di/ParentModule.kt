/*
 * Hilt module that binds ParentRepositoryImpl as the singleton ParentRepository. Every injection
 * of the interface therefore gets one shared instance.
 */
package de.landavel.safes.kid.parent.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.parent.data.repository.ParentRepositoryImpl
import de.landavel.safes.kid.parent.domain.repository.ParentRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ParentModule {
    @Singleton
    @Binds
    abstract fun bindChildRepository(impl: ParentRepositoryImpl): ParentRepository
}
