/*
 * Hilt bindings that live for the whole application: the network manager interface, the
 * connectivity state tracker, an ErrorHandler filled with localized messages, the preferences
 * DataStore and WorkManager. AndroidNetworkManagerImpl is bound to its interface and receives the
 * single AndroidNetworkStateManager created in the companion, so every injected network manager
 * forwards to the same listener list.
 */
package de.landavel.safes.kid.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.work.WorkManager

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.kid.R
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.error.Errors
import de.landavel.safes.kid.data.network.AndroidNetworkManagerImpl
import de.landavel.safes.kid.data.network.AndroidNetworkStateManager
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager

import javax.inject.Singleton
import okio.FileSystem
import okio.Path.Companion.toPath

/**
 * Base name of the preferences file passed to preferencesDataStoreFile; changing it points the
 * store at a different file and leaves existing settings behind.
 */
private const val UserPreferences = "user_preferences"

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    @Binds
    @Singleton
    abstract fun bindAndroidNetworkManager(impl: AndroidNetworkManagerImpl): AndroidNetworkManager

    companion object {
        /**
         * It can share its name with the abstract binding above because it sits in the companion;
         * Hilt keys bindings by return type, not by function name.
         */
        @Provides
        @Singleton
        fun bindAndroidNetworkManager(): AndroidNetworkStateManager {
            return AndroidNetworkStateManager()
        }

        @Provides
        @Singleton
        fun provideErrorHandler(@ApplicationContext context: Context): ErrorHandler {
            // The strings are read once, with the configuration current at creation; since the
            // handler is a singleton, a later language change does not update them.
            return ErrorHandler(
                errors = Errors(
                    ioErrorMessage = context.getString(R.string.io_error_message),
                    networkErrorMessage = context.getString(R.string.network_error_message),
                    serverErrorMessage = context.getString(R.string.server_error_message),
                    notFoundErrorMessage = context.getString(R.string.not_found_error_message),
                    notAuthenticatedErrorMessage = context.getString(R.string.not_authenticated_error_message),
                    permissionDeniedErrorMessage = context.getString(R.string.permission_denied_error_message),
                    noInternetErrorMessage = context.getString(R.string.no_internet_error_message),
                    unknownErrorMessage = context.getString(R.string.unknown_error_message),
                )
            )
        }

        @Provides
        @Singleton
        fun providePreferenceDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
            return PreferenceDataStoreFactory.create(
                // Okio replaces the file by an atomic rename; File storage's move deletes it
                // first, and a read in that moment finds no file and returns empty preferences.
                storage = OkioStorage(FileSystem.SYSTEM, PreferencesSerializer) {
                    context.preferencesDataStoreFile(name = UserPreferences).absolutePath.toPath()
                },
                corruptionHandler = ReplaceFileCorruptionHandler(
                    produceNewData = { emptyPreferences() }
                ),
            )
        }

        @Provides
        @Singleton
        fun provideWorkManager(@ApplicationContext context: Context): WorkManager {
            // Returns WorkManager's own process-wide instance; @Singleton here only caches the
            // reference.
            return WorkManager.getInstance(context)
        }
    }
}
