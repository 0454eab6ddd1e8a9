/*
 * Wires the ChromeBook feature into Hilt's application-wide singleton component. Two abstract
 * bindings map the domain interfaces to their implementations, so every injection point asking for
 * ChromeBookManager or ChromeBookRepository receives one shared instance each. The companion
 * provider builds the single HttpServer from web and credential collaborators that Hilt supplies.
 */
package de.landavel.safes.kid.chromebook.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.chromebook.data.repository.ChromeBookRepositoryImpl
import de.landavel.safes.kid.chromebook.device.manager.ChromeBookManagerImpl
import de.landavel.safes.kid.chromebook.device.server.HttpServer
import de.landavel.safes.kid.chromebook.domain.manager.ChromeBookManager
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository
import de.landavel.safes.kid.credential.domain.usecase.interactor.CredentialInteractor
import de.landavel.safes.kid.web.domain.repository.WebRepository
import de.landavel.safes.kid.web.domain.usecase.interactor.WebInteractor
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ChromeBookModule {

    @Binds
    @Singleton
    abstract fun bindChromeBookManager(
        chromeBookManagerImpl: ChromeBookManagerImpl
    ): ChromeBookManager

    @Binds
    @Singleton
    abstract fun bindChromeBookRepository(impl: ChromeBookRepositoryImpl): ChromeBookRepository

    companion object {
        /**
         * This method calls the HttpServer constructor directly, so any change to that
         * constructor's parameters must be made here as well.
         */
        @Provides
        @Singleton
        fun provideHttpServer(
            webInteractor: WebInteractor,
            webRepository: WebRepository,
            credentialInteractor: CredentialInteractor
        ): HttpServer = HttpServer(
            webInteractor = webInteractor,
            webRepository = webRepository,
            credentialInteractor = credentialInteractor
        )
    }
}
