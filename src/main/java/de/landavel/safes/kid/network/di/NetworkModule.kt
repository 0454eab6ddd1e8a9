/*
 * Wires the networking layer into the app-wide Hilt singleton graph. Repository and handler
 * interfaces are bound to their implementations. The interceptors built from those handlers are
 * fed into three NetworkFactory instances, and each factory's client is exposed as an HttpClient.
 * An unqualified HttpClient gets the default client with auth and handlers attached. The General
 * qualifier gets a client that only logs through Chucker, and the Download qualifier gets a client
 * with a maximal timeout. The socket manager is built from the same session termination handler
 * that the HTTP interceptor uses, so socket and HTTP session ends reach one instance.
 */
package de.landavel.safes.kid.network.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.network.data.handler.AccessDenialHandlerImpl
import de.landavel.safes.kid.network.data.handler.SessionTerminationHandlerImpl
import de.landavel.safes.kid.network.data.http.NetworkFactory
import de.landavel.safes.kid.network.data.local.BaseUrlProvider
import de.landavel.safes.kid.network.data.remote.interceptor.AccessDeniedInterceptor
import de.landavel.safes.kid.network.data.remote.interceptor.AuthInterceptor
import de.landavel.safes.kid.network.data.remote.interceptor.BaseUrlInterceptor
import de.landavel.safes.kid.network.data.remote.interceptor.SessionTerminationInterceptor
import de.landavel.safes.kid.network.data.repository.NetworkRepositoryImpl
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import de.landavel.safes.kid.network.data.socket.SocketFactory
import de.landavel.safes.kid.network.domain.AccessDenialHandler
import de.landavel.safes.kid.network.domain.SessionTerminationHandler
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.network.domain.manager.SocketManager
import de.landavel.safes.kid.network.domain.repository.NetworkRepository
import de.landavel.safes.kid.role.domain.repository.RoleRepository
import io.ktor.client.HttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModule {

    /**
     * With Binds and Singleton, every request for NetworkRepository receives the one shared
     * NetworkRepositoryImpl instance.
     */
    @Binds
    @Singleton
    abstract fun bindNetworkRepository(
        impl: NetworkRepositoryImpl,
    ): NetworkRepository

    /**
     * Singleton scope matters here because both SessionTerminationInterceptor and the socket
     * manager must reach the same handler instance.
     */
    @Binds
    @Singleton
    abstract fun bindSessionTerminationHandler(
        impl: SessionTerminationHandlerImpl
    ): SessionTerminationHandler

    /**
     * AccessDeniedInterceptor is the consumer of this binding within this module.
     */
    @Binds
    @Singleton
    abstract fun bindAccessDenialHandler(
        impl: AccessDenialHandlerImpl
    ): AccessDenialHandler

    companion object {

        /**
         * A single UniversalEventHandler is created lazily and then shared app-wide.
         */
        @Singleton
        @Provides
        fun provideUniversalEventHandler() = UniversalEventHandler()

        /**
         * This unqualified factory backs the unqualified HttpClient and passes the interceptors in
         * exactly this list order. Auth comes first and access denial last. How that order maps to
         * execution is up to NetworkFactory.
         */
        @Singleton
        @Provides
        fun provideNetworkFactory(
            chuckerInterceptor: ChuckerInterceptor,
            authInterceptor: AuthInterceptor,
            sessionTerminationInterceptor: SessionTerminationInterceptor,
            accessDeniedInterceptor: AccessDeniedInterceptor,
        ): NetworkFactory {
            return NetworkFactory(
                baseUrl = "https://backend.example/api/v2/children/",
                interceptors =  listOf(
                    authInterceptor,
                    sessionTerminationInterceptor,
                    chuckerInterceptor,
                    accessDeniedInterceptor,
                )
            )
        }

        /**
         * Any unqualified HttpClient injection gets this client, so its requests pass through the
         * auth and handler interceptors above.
         */
        @Singleton
        @Provides
        fun provideHttpClient(
            networkFactory: NetworkFactory,
        ): HttpClient = networkFactory.client

        /**
         * No base URL is passed, so this factory uses NetworkFactory's default. With only Chucker
         * attached, requests carry no auth header.
         */
        @GeneralNetworkFactory
        @Singleton
        @Provides
        fun provideGeneralNetworkFactory(
            chuckerInterceptor: ChuckerInterceptor,
        ): NetworkFactory = NetworkFactory(
            interceptors = listOf(
                chuckerInterceptor,
            )
        )

        /**
         * No interceptors are passed. A Long.MAX_VALUE millisecond timeout means large downloads
         * are effectively never cut off by time.
         */
        @DownloadNetworkFactory
        @Singleton
        @Provides
        fun provideDownloadNetworkFactory(): NetworkFactory = NetworkFactory(
            timeoutMillis = Long.MAX_VALUE,
        )

        /**
         * The qualifier on the parameter is what selects the general factory; without it Hilt
         * would inject the default one.
         */
        @GeneralClient
        @Singleton
        @Provides
        fun provideGeneralHttpClient(
            @GeneralNetworkFactory networkFactory: NetworkFactory,
        ): HttpClient = networkFactory.client

        /**
         * This provider reads downloadClient rather than client, so it exposes the factory's
         * separate download client.
         */
        @DownloadClient
        @Singleton
        @Provides
        fun provideDownloadHttpClient(
            @DownloadNetworkFactory networkFactory: NetworkFactory,
        ): HttpClient = networkFactory.downloadClient

        /**
         * Setting alwaysReadResponseBody(true) makes Chucker capture response bodies even when the
         * caller never reads them. The single instance is shared by the default and general
         * factories.
         */
        @Singleton
        @Provides
        fun provideChuckerInterceptor(
            @ApplicationContext context: Context,
        ): ChuckerInterceptor {
            return ChuckerInterceptor.Builder(context)
                .alwaysReadResponseBody(true)
                .build()
        }

        /**
         * The interceptor gets its credentials from CredentialRepository.
         */
        @Singleton
        @Provides
        fun provideAuthInterceptor(
            credentialRepository: CredentialRepository,
        ): AuthInterceptor = AuthInterceptor(
            repository = credentialRepository,
        )

        /**
         * The handler passed in is the singleton bound above, so HTTP-triggered terminations reach
         * the shared handler.
         */
        @Singleton
        @Provides
        fun provideSessionTerminationInterceptor(
            sessionTerminationHandler: SessionTerminationHandler,
        ): SessionTerminationInterceptor = SessionTerminationInterceptor(
            sessionTerminationHandler = sessionTerminationHandler,
        )

        /**
         * The handler passed in is the singleton AccessDenialHandlerImpl bound above.
         */
        @Singleton
        @Provides
        fun provideAccessDeniedInterceptor(
            accessDenialHandler: AccessDenialHandler,
        ): AccessDeniedInterceptor = AccessDeniedInterceptor(
            accessDenialHandler = accessDenialHandler,
        )

        /**
         * SocketFactory serves as the SocketManager. It takes the eventHandle of the singleton
         * SocketEventManager, so socket events flow into that shared manager.
         */
        @Singleton
        @Provides
        fun provideSocketManager(
            socketEventManager: SocketEventManager,
            androidNetworkManager: AndroidNetworkManager,
            sessionTerminationHandler: SessionTerminationHandler,
        ): SocketManager = SocketFactory(
            eventHandler = socketEventManager.eventHandle,
            sessionTerminationHandler = sessionTerminationHandler,
            androidNetworkManager = androidNetworkManager,
        )

        /**
         * Singleton scope ensures the socket manager and any other injector see one event manager.
         */
        @Singleton
        @Provides
        fun provideSocketEventManager(): SocketEventManager = SocketEventManager()

        /**
         * This provider is unscoped, so each injection builds a new BaseUrlProvider over
         * RoleRepository.
         */
        @Provides
        fun provideBaseUrlProvider(
            roleRepository: RoleRepository,
        ): BaseUrlProvider = BaseUrlProvider(roleRepository)

        /**
         * This provider is unscoped as well, giving each injection a new interceptor with its own
         * provider.
         */
        @Provides
        fun provideBaseUrlInterceptor(
            baseUrlProvider: BaseUrlProvider,
        ): BaseUrlInterceptor = BaseUrlInterceptor(baseUrlProvider)
    }
}
