package de.landavel.safes.kid.location.device.manager

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.location.domain.manager.LocationManager
import de.landavel.safes.kid.location.domain.model.Location
import de.landavel.safes.kid.location.domain.model.LocationConfig
import de.landavel.safes.kid.location.domain.model.LocationConfigType
import de.landavel.safes.kid.location.domain.model.LocationType
import de.landavel.safes.kid.location.domain.receiver.LocationReceiver
import de.landavel.safes.kid.location.domain.receiver.LocationReceiverCallback
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import de.landavel.safes.kid.location.domain.usecase.interactor.LocationInteractor
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Tracks the device's location while the subscription allows location or geofence reports: with
 * the default config normally, with the live config for the duration the socket's live_location
 * asks for. Every location is stored and synced through the interactor.
 */
class LocationManagerImpl @Inject constructor(
    private val locationReceiver: LocationReceiver,
    private val interactor: LocationInteractor,
    private val repository: LocationRepository,
    private val accessRepository: AccessRepository,
    private val socketEventManager: SocketEventManager,
) : LocationManager, LocationReceiverCallback {

    private var scope: CoroutineScope? = null
    private var defaultConfig: LocationConfig? = null
    private var live = false

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun activate() {
        println("V3 Log,location is initialized")
        // Activated again once location is granted: the collectors start over.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        scope?.launch {
            supervisorScope {
                launch {
                    accessRepository.appAccess()
                        .distinctUntilChanged()
                        .collect { if (it.geofencingRule.getRule) repository.fetchGeofenceRules() }
                }
                launch {
                    combine(
                        accessRepository.appAccess(),
                        interactor.hasGeofencingRule(Unit)
                    ) { access, hasRules ->
                        access.location.featureAccess &&
                            (access.location.sendReport || (access.geofencingRule.sendReport && hasRules))
                    }
                        .distinctUntilChanged()
                        .flatMapLatest { track ->
                            if (track) repository.locationConfig(LocationConfigType.Default) else flowOf(null)
                        }
                        .collect { config ->
                            defaultConfig = config
                            if (!live) startDefault()
                        }
                }
                launch {
                    socketEventManager.updateLiveLocation.collect {
                        if (!accessRepository.appAccess().first().location.featureAccess) return@collect
                        val config = repository.locationConfig(LocationConfigType.Live).first()
                        live = true
                        locationReceiver.start(config, LocationType.Live, this@LocationManagerImpl)
                    }
                }
            }
        }
    }

    private fun startDefault() {
        defaultConfig?.let { locationReceiver.start(it, LocationType.Default, this) }
            ?: locationReceiver.stop()
    }

    override fun onLocation(location: Location) {
        scope?.launch { interactor.storeAndSyncLocation(location) }
    }

    override fun onLiveLocationComplete() {
        live = false
        startDefault()
    }

    override fun deactivate() {
        println("V3 Log,location is terminated")
        runCatching { scope?.cancel() }
        live = false
        locationReceiver.stop()
        repository.terminate()
    }
}
