package de.landavel.safes.kid.web.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.web.data.WebAnalyzerImpl
import de.landavel.safes.kid.web.data.repository.WebRepositoryImpl
import de.landavel.safes.kid.web.device.manager.WebManagerImpl
import de.landavel.safes.kid.web.domain.WebAnalyzer
import de.landavel.safes.kid.web.domain.manager.WebManager
import de.landavel.safes.kid.web.domain.repository.WebRepository
import javax.inject.Singleton

/**
 * Binds the web repository, analyzer and manager as app-wide singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WebModule {

    @Binds
    @Singleton
    abstract fun bindWebRepository(impl: WebRepositoryImpl): WebRepository

    @Binds
    @Singleton
    abstract fun bindWebAnalyzer(impl: WebAnalyzerImpl): WebAnalyzer

    @Binds
    @Singleton
    abstract fun bindWebManager(impl: WebManagerImpl): WebManager
}
