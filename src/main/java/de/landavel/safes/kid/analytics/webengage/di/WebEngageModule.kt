package de.landavel.safes.kid.analytics.webengage.di

import dagger.Binds
import dagger.Module

import de.landavel.safes.kid.analytics.webengage.data.repository.WebEngageRepositoryImpl
import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository

import javax.inject.Singleton

@Module
abstract class WebEngageModule {

    /**
     * Requests for WebEngageRepository get WebEngageRepositoryImpl, one instance per scoped
     * component.
     */
    @Binds
    @Singleton
    abstract fun bindWebEngageRepository(impl: WebEngageRepositoryImpl): WebEngageRepository

}
