/*
 * Tells Hilt to supply RoleRepositoryImpl wherever RoleRepository is injected, bound in the
 * application-wide singleton component.
 */
package de.landavel.safes.kid.role.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.role.data.repository.RoleRepositoryImpl
import de.landavel.safes.kid.role.domain.repository.RoleRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RoleModule {
    /**
     * Scoped so the whole app shares one repository instance.
     */
    @Singleton
    @Binds
    abstract fun bindRoleRepository(impl: RoleRepositoryImpl): RoleRepository
}
