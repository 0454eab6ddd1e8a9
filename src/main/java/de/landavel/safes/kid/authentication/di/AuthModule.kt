package de.landavel.safes.kid.authentication.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.kid.authentication.data.repository.AuthRepositoryImpl
import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import javax.inject.Singleton

@Module
abstract class AuthModule {

    /**
     * Every AuthRepository injection within the singleton component shares one AuthRepositoryImpl.
     */
    @Singleton
    @Binds
    abstract fun bindAuthRepositoryImpl(
        authRepositoryImpl: AuthRepositoryImpl
    ): AuthRepository

}
