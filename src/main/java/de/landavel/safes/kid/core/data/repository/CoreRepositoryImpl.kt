/*
 * Implements the core repository that links app-wide lifecycle to socket and broadcast events and
 * keeps the protection on/off state. On construction it starts listening for session-termination
 * socket events and registers two non-exported broadcast receivers. initialize() then opens a
 * socket scope whose collector refetches every rule set whenever the socket signals a rule update,
 * and terminate() cancels that scope. The active state is persisted in DataStore preferences and
 * exposed as a deduplicated flow, while the toggle only sends a PATCH to the server.
 */
package de.landavel.safes.kid.core.data.repository

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.core.data.remote.CoreApi
import de.landavel.safes.kid.core.device.AccessDeniedBroadcastReceiver
import de.landavel.safes.kid.core.device.SessionTerminationBroadcastReceiver
import de.landavel.safes.kid.core.domain.handler.SessionTerminator
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository
import de.landavel.safes.kid.web.domain.repository.WebRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class CoreRepositoryImpl
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val amtRepository: AMTRepository,
    private val smartScreenRepository: SmartScreenRepository,
    private val socketEventManager: SocketEventManager,
    private val webRepository: WebRepository,
    private val sessionTerminator: SessionTerminator,
    private val terminationBroadcastReceiver: SessionTerminationBroadcastReceiver,
    private val accessDeniedBroadcastReceiver: AccessDeniedBroadcastReceiver,
    private val client: HttpClient,
    private val locationRepository: LocationRepository,
    private val accessRepository: AccessRepository,
) : CoreRepository {
    // Holds the rule-update collector; null before the first initialize() and replaced after
    // cancellation, so initialize() can be called again after terminate().
    private var socketScope: CoroutineScope? = null

    init {
        // This collector runs on its own scope, which is not stored in socketScope, so terminate()
        // does not stop it.
        CoroutineScope(Dispatchers.IO).launch {
            socketEventManager.sessionTermination.collect { sessionTerminator.terminateApp() }
        }
        // runCatching discards any exception from registration, so construction still completes
        // without that receiver.
        runCatching {
            ContextCompat.registerReceiver(
                context,
                terminationBroadcastReceiver,
                IntentFilter("de.landavel.safes.kid.terminate-session"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
        runCatching {
            ContextCompat.registerReceiver(
                context,
                accessDeniedBroadcastReceiver,
                IntentFilter("de.landavel.safes.kid.access-denied"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    override fun initialize() {
        println("V3 Log,core is initialized")
        // Recreate the socket scope when it is missing or no longer active
        if (socketScope == null || socketScope?.isActive == false) {
            socketScope?.cancel()
            // A cancelled scope cannot launch new coroutines, so after terminate() the next
            // initialize() must build a new one.
            socketScope = CoroutineScope(Dispatchers.IO)
            // observeRuleUpdate launches into socketScope, so it must run after the assignment
            // above or it would launch nothing.
            observeRuleUpdate()
        }
    }

    override fun terminate() {
        println("V3 Log,core is terminated")
        // Only the rule-update collector stops here; both broadcast receivers stay registered.
        runCatching { socketScope?.cancel() }
    }

    override suspend fun storeAppActiveState(state: AppActiveState) {
        dataStore.edit { prefs ->
            prefs[CoreRepository.appActiveStatePreferenceKey] = state.value
        }
    }

    override suspend fun getAppActiveState(): AppActiveState {
        // Reads the currently stored value once; Default is used only if the flow completes
        // without emitting.
        return appActiveState().firstOrNull() ?: AppActiveState.Default
    }

    override fun appActiveState(): Flow<AppActiveState> {
        // distinctUntilChanged drops emissions caused by changes to other preference keys when the
        // mapped state is unchanged.
        return dataStore.data
            .map { prefs -> prefs[CoreRepository.appActiveStatePreferenceKey] }
            .map { value -> AppActiveState.getAppActiveState(value) }
            .distinctUntilChanged()
    }

    // Only informs the server; the locally stored state is changed solely through
    // storeAppActiveState.
    override suspend fun toggleAppActiveState(state: AppActiveState) {
        client
            .patch {
                url {
                    path(CoreApi.ToggleProtectionState(AppActiveState.getName(state)))
                    contentType(ContentType.Application.Json)
                }
            }
            .body<Unit>()
    }

    private fun observeRuleUpdate() {
        socketScope?.launch {
            supervisorScope {
                // The emitted value is ignored; each emission triggers a full refetch.
                socketEventManager.updateRules.collect { forceUpdateRules() }
            }
        }
    }

    // Refetches six rule sets from four repositories, in this order, on every rule-update event.
    private fun forceUpdateRules() {
        locationRepository.fetchGeofenceRules()
        webRepository.fetchWebFilterRules()
        webRepository.fetchSafeSearchRules()
        smartScreenRepository.fetchSmartAppRules()
        smartScreenRepository.fetchSmartScreenRules()
        amtRepository.fetchAMTRules()
    }
}
