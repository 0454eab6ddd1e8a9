/*
 * Hilt module in the singleton component that binds the battery manager and repository interfaces
 * to their implementations, each as a singleton, so every injection of either interface gets one
 * shared instance.
 */
package de.landavel.safes.kid.battery.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.battery.data.repository.BatteryRepositoryImpl
import de.landavel.safes.kid.battery.device.manager.BatteryManagerImpl
import de.landavel.safes.kid.battery.domain.manager.BatteryManager
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class BatteryModule {

    @Binds
    @Singleton
    abstract fun bindBatteryManager(manager: BatteryManagerImpl): BatteryManager

    @Binds
    @Singleton
    abstract fun bindBatteryRepository(repository: BatteryRepositoryImpl): BatteryRepository

}
