package de.landavel.safes.kid.access.di

import dagger.Binds
import dagger.Module

import de.landavel.safes.kid.access.data.repository.AccessRepositoryImpl
import de.landavel.safes.kid.access.domain.repository.AccessRepository

import javax.inject.Singleton

@Module
abstract class AccessModule {
    @Binds
    @Singleton
    abstract fun bindAccessRepository(impl: AccessRepositoryImpl): AccessRepository
}
