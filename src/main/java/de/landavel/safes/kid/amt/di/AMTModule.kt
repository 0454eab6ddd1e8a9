package de.landavel.safes.kid.amt.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.amt.data.local.AMTAnalyzerImpl
import de.landavel.safes.kid.amt.data.repository.AMTRepositoryImpl
import de.landavel.safes.kid.amt.device.manager.AMTManagerImpl
import de.landavel.safes.kid.amt.domain.AMTAnalyzer
import de.landavel.safes.kid.amt.domain.manager.AMTManager
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import javax.inject.Singleton

/**
 * Binds the AMT manager, repository and analyzer as singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AMTModule {

    @Binds
    @Singleton
    abstract fun bindAMTManager(manager: AMTManagerImpl): AMTManager

    @Binds
    @Singleton
    abstract fun bindAMTRepository(repository: AMTRepositoryImpl): AMTRepository

    @Binds
    @Singleton
    abstract fun bindAMTAnalyzer(analyzer: AMTAnalyzerImpl): AMTAnalyzer
}
