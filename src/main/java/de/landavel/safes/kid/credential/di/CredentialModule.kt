package de.landavel.safes.kid.credential.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.kid.credential.data.repository.CredentialRepositoryImpl
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import javax.inject.Singleton

@Module
abstract class CredentialModule {
    /**
     * One CredentialRepositoryImpl instance is shared by every use case in the component.
     */
    @Binds
    @Singleton
    abstract fun bindCredentialRepository(impl: CredentialRepositoryImpl): CredentialRepository
}
