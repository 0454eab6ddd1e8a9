package de.landavel.safes.kid.location.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.location.data.repository.LocationRepositoryImpl
import de.landavel.safes.kid.location.device.manager.LocationManagerImpl
import de.landavel.safes.kid.location.device.receiver.LocationReceiverImpl
import de.landavel.safes.kid.location.domain.manager.LocationManager
import de.landavel.safes.kid.location.domain.receiver.LocationReceiver
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import javax.inject.Singleton

/**
 * Binds the location manager, repository and receiver as singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LocationModule {

    @Binds
    @Singleton
    abstract fun bindLocationManager(manager: LocationManagerImpl): LocationManager

    @Binds
    @Singleton
    abstract fun bindLocationRepository(repository: LocationRepositoryImpl): LocationRepository

    @Binds
    @Singleton
    abstract fun bindLocationReceiver(receiver: LocationReceiverImpl): LocationReceiver
}
