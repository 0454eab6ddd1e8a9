package de.landavel.safes.kid.accessibility.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.kid.accessibility.service.AccessibilityCallback
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManagerImpl

/**
 * Binds the single AccessibilityManagerImpl as the manager listeners register with and as the
 * service's callback.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccessibilityModule {

    @Binds
    abstract fun bindAccessibilityManager(impl: AccessibilityManagerImpl): AccessibilityManager

    @Binds
    abstract fun bindAccessibilityCallback(impl: AccessibilityManagerImpl): AccessibilityCallback
}
