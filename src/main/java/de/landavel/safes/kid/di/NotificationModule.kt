/*
 * Provides the app's two notification managers as singletons, one general and one for chat. Each
 * is built with its own channel id, a localized channel name and description, and the same small
 * icon.
 */
package de.landavel.safes.kid.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.R
import de.landavel.safes.kid.notification.domain.manager.ChatNotificationManager
import de.landavel.safes.kid.notification.domain.manager.NotificationManager
import de.landavel.safes.kid.presentation.notification.ChatNotificationManagerImpl
import de.landavel.safes.kid.presentation.notification.GeneralNotificationManagerImpl

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NotificationModule {

    @Provides
    @Singleton
    fun provideGeneralNotificationManager(
        @ApplicationContext context: Context,
    ): NotificationManager {
        // Name and description are read from resources once at creation, so the singleton keeps
        // the language that was active at that time.
        return GeneralNotificationManagerImpl(
            context = context,
            channelId = "de.landavel.safes.general.notification",
            channelName = context.getString(R.string.general_notification_channel_name),
            channelDescription = context.getString(R.string.general_notification_channel_description),
            iconRes = R.drawable.ic_safes_notification_info
        )
    }

    @Provides
    @Singleton
    fun provideChatNotificationManager(
        @ApplicationContext context: Context,
    ): ChatNotificationManager {
        // It differs from the general provider only in channel id, name and description; the icon
        // resource is shared.
        return ChatNotificationManagerImpl(
            context = context,
            channelId = "de.landavel.safes.Chat.notification",
            channelName = context.getString(R.string.chat_notification_channel_name),
            channelDescription = context.getString(R.string.chat_channel_notification_channel_description),
            iconRes = R.drawable.ic_safes_notification_info
        )
    }
}
