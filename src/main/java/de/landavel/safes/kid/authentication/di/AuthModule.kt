/*
 * Hilt module that supplies AuthRepositoryImpl wherever an AuthRepository is injected.
 */
package de.landavel.safes.kid.authentication.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.authentication.data.repository.AuthRepositoryImpl
import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthModule {

    @Singleton
    @Binds
    abstract fun bindAuthRepositoryImpl(
        authRepositoryImpl: AuthRepositoryImpl
    ): AuthRepository

}
