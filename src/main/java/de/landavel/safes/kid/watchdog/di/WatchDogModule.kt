/*
 * Tells Hilt which concrete classes to supply when the watchdog's domain interfaces are injected.
 * Each binding is scoped to the singleton component, so one instance serves the whole app.
 */
package de.landavel.safes.kid.watchdog.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.watchdog.device.AppSettingWatcher
import de.landavel.safes.kid.watchdog.device.ContentAnalyzerImpl
import de.landavel.safes.kid.watchdog.domain.ContentAnalyzer
import de.landavel.safes.kid.watchdog.domain.manager.WatchDogManager

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WatchDogModule {

    @Singleton
    @Binds
    abstract fun bindContentAnalyzer(impl: ContentAnalyzerImpl): ContentAnalyzer

    /**
     * Every injection of WatchDogManager, including the ActivateWatchDog and DeactivateWatchDog
     * use cases, receives the same AppSettingWatcher instance.
     */
    @Singleton
    @Binds
    abstract fun bindWatchDogManager(impl: AppSettingWatcher): WatchDogManager
}
