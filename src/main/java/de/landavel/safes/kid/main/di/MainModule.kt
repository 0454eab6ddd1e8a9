/*
 * Hilt module that supplies MainRepositoryImpl wherever MainRepository is injected, as one
 * instance for the whole application.
 */
package de.landavel.safes.kid.main.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.main.data.repository.MainRepositoryImpl
import de.landavel.safes.kid.main.domain.repository.MainRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class MainModule {

    @Binds
    @Singleton
    abstract fun bindMainRepository(impl: MainRepositoryImpl): MainRepository
}
