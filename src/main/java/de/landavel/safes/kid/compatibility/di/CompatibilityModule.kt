/*
 * Hilt module installed in the singleton component that binds CompatibilityRepositoryImpl as the
 * app-wide CompatibilityRepository, so every class injecting the interface shares one instance.
 */
package de.landavel.safes.kid.compatibility.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.compatibility.data.repository.CompatibilityRepositoryImpl
import de.landavel.safes.kid.compatibility.domain.repository.CompatibilityRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CompatibilityModule {
    @Binds
    @Singleton
    abstract fun bindCompatibilityRepository(impl: CompatibilityRepositoryImpl): CompatibilityRepository
}
