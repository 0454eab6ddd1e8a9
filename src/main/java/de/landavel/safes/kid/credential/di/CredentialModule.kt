/*
 * Tells Hilt to supply CredentialRepositoryImpl wherever a CredentialRepository is requested, as
 * one instance shared across the whole application.
 */
package de.landavel.safes.kid.credential.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.credential.data.repository.CredentialRepositoryImpl
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CredentialModule {
    @Binds
    @Singleton
    abstract fun bindCredentialRepository(impl: CredentialRepositoryImpl): CredentialRepository
}
