package de.landavel.safes.kid.home.di

import dagger.Binds
import dagger.Module

import de.landavel.safes.kid.home.data.repository.HomeRepositoryImpl
import de.landavel.safes.kid.home.domain.repository.HomeRepository

import javax.inject.Singleton

@Module
abstract class HomeModule {

    @Binds
    @Singleton
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository
}
