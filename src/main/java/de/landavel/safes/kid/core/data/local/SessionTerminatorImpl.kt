/*
 * Ends the app session on this device. It drops device admin rights, closes the socket, stores an
 * inactive flag in DataStore, and then clears tokens and the data held by each injected
 * repository. terminateApp runs these suspend calls one after another in the caller's coroutine.
 * Only the device admin step swallows its errors, so an exception from any later call stops the
 * steps after it.
 */
package de.landavel.safes.kid.core.data.local

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.core.domain.SessionTerminator
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import de.landavel.safes.kid.network.domain.repository.NetworkRepository
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import de.landavel.safes.kid.web.domain.repository.WebRepository
import javax.inject.Inject
import landavel.ipc.admin.device.receiver.AdminReceiver

/**
 * The set of data that gets wiped is fixed by the repositories injected through this constructor.
 */
class SessionTerminatorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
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
    private val chatRepository: ChatRepository
) : SessionTerminator {
    override suspend fun terminateApp() {
        // 1. Remove device admin
        removeDeviceAdmin()

        // 2. Terminate socket
        networkRepository.terminateSocket()

        // 3. Mark app as inactive
        dataStore.edit {
            // Writes the raw value of Inactive under the key CoreRepository defines, so readers of
            // that key see the app as inactive before any tokens or data are removed.
            it[CoreRepository.appActiveStatePreferenceKey] = AppActiveState.Inactive.value
        }

        // 4. Remove all tokens
        credentialRepository.removeAllTokens()
        // Chat temporary tokens are cleared here alongside the credential tokens, apart from the
        // chat data that is removed in the last step.
        chatRepository.removeAllTempTokens()

        // 5. Remove all data
        amtRepository.removeAllData()
        applicationRepository.removeAllData()
        batteryRepository.removeAll()
        childRepository.removeAll()
        locationRepository.removeAll()
        offlineDatabaseRepository.removeAll()
        smartScreenRepository.removeAll()
        webRepository.removeAllData()
        chatRepository.removeAllData()
    }

    // Failures are ignored
    private fun removeDeviceAdmin() {
        // runCatching discards any exception from getSystemService or removeActiveAdmin, so
        // terminateApp always goes on to the socket step.
        runCatching {
            val dpm = context.getSystemService(DevicePolicyManager::class.java)
            val adminComponent = ComponentName(context, AdminReceiver::class.java)
            // Targets the AdminReceiver component, so only that receiver's admin activation is
            // removed.
            dpm.removeActiveAdmin(adminComponent)
        }
    }
}
