/*
 * Binds UpdateRepositoryImpl wherever UpdateRepository is requested, so a Singleton-scoped
 * component shares one instance.
 */
package de.landavel.safes.update.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.kid.update.data.repository.UpdateRepositoryImpl
import de.landavel.safes.kid.update.domain.repository.UpdateRepository
import javax.inject.Singleton

@Module
abstract class UpdateModule {

    @Binds
    @Singleton
    abstract fun bindUpdateRepository(impl: UpdateRepositoryImpl): UpdateRepository
}
