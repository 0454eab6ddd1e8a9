/*
 * Hilt module installed in the singleton component that binds the smart screen manager and
 * repository interfaces to their implementations, so every injection of either interface within
 * that component gets the same instance.
 */
package de.landavel.safes.kid.smart_screen.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.smart_screen.data.repository.SmartScreenRepositoryImpl
import de.landavel.safes.kid.smart_screen.device.SmartScreenManagerImpl
import de.landavel.safes.kid.smart_screen.domain.manager.SmartScreenManager
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SmartScreenModule {

    /**
     * Binding works because SmartScreenManagerImpl has an injectable constructor that Hilt can
     * call.
     */
    @Binds
    @Singleton
    abstract fun bindSmartScreenManager(impl: SmartScreenManagerImpl): SmartScreenManager

    @Binds
    @Singleton
    abstract fun bindSmartScreenRepository(impl: SmartScreenRepositoryImpl): SmartScreenRepository
}
