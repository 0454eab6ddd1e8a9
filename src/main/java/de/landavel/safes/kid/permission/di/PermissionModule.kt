/*
 * Hilt module that tells the singleton component which implementation to supply for each
 * permission-layer interface: PermissionNavigator, PermissionRepositoryImpl and
 * DeviceAdminManagerImpl. Every binding is @Singleton, so all injection sites in the application
 * share one instance of each.
 */
package de.landavel.safes.kid.permission.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.permission.data.repository.PermissionRepositoryImpl
import de.landavel.safes.kid.permission.device.PermissionNavigationManager
import de.landavel.safes.kid.permission.device.PermissionNavigator
import de.landavel.safes.kid.permission.device.manager.DeviceAdminManagerImpl
import de.landavel.safes.kid.permission.domain.manager.DeviceAdminManager
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PermissionModule {

    @Binds
    @Singleton
    abstract fun bindPermissionNavigationManager(
        permissionNavigationManager: PermissionNavigator
    ): PermissionNavigationManager

    @Binds
    @Singleton
    abstract fun bindPermissionRepository(
        repository: PermissionRepositoryImpl
    ): PermissionRepository

    @Binds
    @Singleton
    abstract fun bindAdminDeviceManager(
        manager: DeviceAdminManagerImpl
    ): DeviceAdminManager
}
