/*
 * Hilt module, installed in the singleton component, that supplies the ChildRepository interface
 * wherever it is injected.
 */
package de.landavel.safes.kid.child.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.child.data.repository.ChildRepositoryImpl
import de.landavel.safes.kid.child.domain.repository.ChildRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ChildModule {

    @Binds
    @Singleton
    abstract fun bindChildRepository(impl: ChildRepositoryImpl): ChildRepository

}
