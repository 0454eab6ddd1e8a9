/*
 * Wires the notification feature's domain interfaces to their concrete classes for Dagger. Each
 * abstract @Binds method maps one interface to one implementation, so each implementation must be
 * constructible by Dagger itself.
 */
package de.landavel.safes.kid.notification.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.kid.notification.data.repository.FCMRepositoryImpl
import de.landavel.safes.kid.notification.data.repository.NotificationsRepositoryImpl
import de.landavel.safes.kid.notification.domain.SafesNotification
import de.landavel.safes.kid.notification.domain.repository.FCMRepository
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository
import de.landavel.safes.kid.notification.presentation.notification.SafesNotificationImpl
import javax.inject.Singleton

@Module
internal abstract class NotificationModule {

    @Binds
    @Singleton
    abstract fun bindSafesNotification(impl: SafesNotificationImpl): SafesNotification

    @Binds
    @Singleton
    abstract fun bindNotificationRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    @Binds
    @Singleton
    abstract fun bindFCMRepository(impl: FCMRepositoryImpl): FCMRepository
}
