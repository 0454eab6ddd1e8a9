/*
 * Binds the onboarding repository interface to its local implementation in the app-wide singleton
 * component, so every injection of OnboardingRepository gets one shared instance.
 */
package de.landavel.safes.kid.onboarding.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.onboarding.data.local.repository.OnboardingRepositoryImpl
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OnboardingModule {

    @Binds
    @Singleton
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository
}
