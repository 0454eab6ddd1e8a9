/*
 * Hilt module in the singleton component that binds the application manager and repository
 * interfaces to ApplicationManagerImpl and ApplicationRepositoryImpl, so every injection of either
 * interface receives one shared instance.
 */
package de.landavel.safes.kid.application.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.application.data.repository.ApplicationRepositoryImpl
import de.landavel.safes.kid.application.device.manager.ApplicationManagerImpl
import de.landavel.safes.kid.application.domain.manager.ApplicationManager
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ApplicationModule {

    @Binds
    @Singleton
    abstract fun bindApplicationManager(impl: ApplicationManagerImpl): ApplicationManager

    @Binds
    @Singleton
    abstract fun bindApplicationRepository(impl: ApplicationRepositoryImpl): ApplicationRepository

}
