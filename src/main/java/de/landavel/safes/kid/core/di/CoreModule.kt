/*
 * Tells Hilt which implementation to inject for each of three core interfaces, with one shared
 * instance of each for the whole application component.
 */
package de.landavel.safes.kid.core.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.core.data.handler.AccessDeniedHandlerImpl
import de.landavel.safes.kid.core.data.handler.SessionTerminatorImpl
import de.landavel.safes.kid.core.data.repository.CoreRepositoryImpl
import de.landavel.safes.kid.core.domain.handler.AccessDeniedHandler
import de.landavel.safes.kid.core.domain.handler.SessionTerminator
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CoreModule {

    /**
     * Any class asking for AccessDeniedHandler, such as the access-denied receiver, gets the
     * shared AccessDeniedHandlerImpl.
     */
    @Binds
    @Singleton
    abstract fun bindAccessDeniedHandler(impl: AccessDeniedHandlerImpl): AccessDeniedHandler

    @Binds
    @Singleton
    abstract fun bindCoreRepository(impl: CoreRepositoryImpl): CoreRepository

    /**
     * SessionTerminationBroadcastReceiver gets SessionTerminatorImpl through this binding.
     */
    @Binds
    @Singleton
    abstract fun bindSessionTerminator(impl: SessionTerminatorImpl): SessionTerminator

}
