package de.landavel.safes.kid.instant_block.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.instant_block.data.remote.repository.InstantBlockRepositoryImpl
import de.landavel.safes.kid.instant_block.device.InstantBlockManagerImpl
import de.landavel.safes.kid.instant_block.domain.manager.InstantBlockManager
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository

import javax.inject.Singleton

/**
 * Dagger module that binds the Instant Block manager and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class InstantBlockModule {
    /**
     * Binds the [InstantBlockManagerImpl] implementation to the [InstantBlockManager] interface.
     *
     * @param impl The Instant Block manager implementation.
     * @return An instance of [InstantBlockManager].
     */
    @Binds
    @Singleton
    abstract fun bindSmartScreenManager(impl: InstantBlockManagerImpl): InstantBlockManager

    /**
     * Binds the [InstantBlockRepositoryImpl] implementation to the [InstantBlockRepository] interface.
     *
     * @param impl The Instant Block repository implementation.
     * @return An instance of [InstantBlockRepository].
     */
    @Binds
    @Singleton
    abstract fun bindSmartScreenRepository(impl: InstantBlockRepositoryImpl): InstantBlockRepository
}
