/*
 * Registers chat dependencies with Hilt at application scope: ChatRepositoryImpl serves every
 * ChatRepository request, and a single Room database built from the application context supplies
 * each DAO. Every provider is a singleton, so all DAOs share that one database instance for the
 * app's lifetime.
 */
package de.landavel.safes.kid.chat.di

import android.content.Context

import androidx.room.Room

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.chat.data.local.dao.ChannelDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.kid.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.kid.chat.data.local.dao.MessageDao
import de.landavel.safes.kid.chat.data.local.database.ChatDatabase
import de.landavel.safes.kid.chat.data.repository.ChatRepositoryImpl
import de.landavel.safes.kid.chat.domain.repository.ChatRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ChatModule {

    @Binds
    @Singleton
    abstract fun bindChatRepository(
        chatRepositoryImpl: ChatRepositoryImpl
    ): ChatRepository

    companion object {

        @Provides
        @Singleton
        fun provideChatDatabase(@ApplicationContext context: Context): ChatDatabase {
            // A schema version change with no matching migration drops and recreates chat.db,
            // losing stored chat data instead of crashing.
            return Room.databaseBuilder(
                context,
                ChatDatabase::class.java,
                "chat.db"
            ).fallbackToDestructiveMigration().build()
        }

        @Provides
        @Singleton
        fun provideChannelDao(database: ChatDatabase): ChannelDao = database.channelDao()

        @Provides
        @Singleton
        fun provideMessageDao(database: ChatDatabase): MessageDao = database.messageDao()

        @Provides
        @Singleton
        fun provideChannelMemberDao(database: ChatDatabase): ChannelMemberDao =
            database.channelMemberDao()

        /**
         * The ChannelPermissionDao comes from the database's channelRuleDao accessor.
         */
        @Provides
        @Singleton
        fun provideChannelRuleDao(database: ChatDatabase): ChannelPermissionDao =
            database.channelRuleDao()
    }
}
