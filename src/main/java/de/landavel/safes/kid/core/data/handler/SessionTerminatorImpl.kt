/*
 * Ends the app's session on the device: terminateApp gives up device-admin rights, closes the
 * socket and chat connections, marks the app inactive in the preferences DataStore, deletes
 * tokens, wipes each injected repository's stored data and finally clears the DataStore. The steps
 * run one after another in the written order, and only the device-admin step is shielded from
 * exceptions.
 */
package de.landavel.safes.kid.core.data.handler

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import dagger.hilt.android.qualifiers.ApplicationContext

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.core.domain.handler.SessionTerminator
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import de.landavel.safes.kid.network.domain.repository.NetworkRepository
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import de.landavel.safes.kid.web.domain.repository.WebRepository

import javax.inject.Inject

import landavel.ipc.admin.device.receiver.AdminReceiver

/**
 * Takes the application context, used only for the device-admin step, and one repository per
 * feature area; terminateApp uses every one of them to release or delete that area's data.
 */
class SessionTerminatorImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val amtRepository: AMTRepository,
    private val applicationRepository: ApplicationRepository,
    private val batteryRepository: BatteryRepository,
    private val childRepository: ChildRepository,
    private val locationRepository: LocationRepository,
    private val offlineDatabaseRepository: OfflineDatabaseRepository,
    private val smartScreenRepository: SmartScreenRepository,
    private val webRepository: WebRepository,
    private val networkRepository: NetworkRepository,
    private val credentialRepository: CredentialRepository,
    private val chatRepository: ChatRepository,
    private val notificationRepository: NotificationsRepository,
    private val accessRepository: AccessRepository
) : SessionTerminator {

    /**
     * An exception from any call after removeDeviceAdmin propagates out and skips the remaining
     * steps, so data later in the list is deleted only if every earlier call returns normally.
     */
    override suspend fun terminateApp() {

        // admin
        removeDeviceAdmin()

        // network
        networkRepository.terminateSocket()
        // This is a separate edit, so the Inactive state is stored before the chat, token and
        // database cleanup starts.
        dataStore.edit { preferences ->
            preferences[CoreRepository.appActiveStatePreferenceKey] = AppActiveState.Inactive.value
        }

        // notification
        notificationRepository.removeAllData()

        //chat
        chatRepository.terminatePubnub()

        // credentials
        credentialRepository.removeAllTokens()
        // The chat repository is called at several points: after the connection is terminated, for
        // its temporary tokens and push registration here, and later for its stored data.
        chatRepository.removeAllTempTokens()
        chatRepository.unregisterPubnubFcm()

        // database
        amtRepository.removeAllData()
        applicationRepository.removeAllData()
        batteryRepository.removeAll()
        childRepository.removeAll()
        locationRepository.removeAll()
        offlineDatabaseRepository.removeAll()
        smartScreenRepository.removeAll()
        webRepository.removeAllData()
        chatRepository.removeAllData()
        accessRepository.removeAllData()

        // datastore
        dataStore.edit { it.clear() }
    }

    /**
     * Removes this app's AdminReceiver component as an active device administrator.
     */
    private fun removeDeviceAdmin() {
        // Any exception here is caught and discarded, so a failure never stops terminateApp from
        // going on to the network and data cleanup.
        runCatching {
            val dpm = context.getSystemService(DevicePolicyManager::class.java)
            val adminComponent = ComponentName(context, AdminReceiver::class.java)
            // If getSystemService returns null, the safe call skips the removal.
            dpm?.removeActiveAdmin(adminComponent)
        }
    }
}
