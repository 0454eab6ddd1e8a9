package de.landavel.safes.kid.location

import android.Manifest
import android.app.Application
import android.content.Context
import de.landavel.safes.kid.await
import de.landavel.safes.kid.location.data.remote.worker.FetchConfigWorker
import de.landavel.safes.kid.location.data.remote.worker.FetchGeofenceRulesWorker
import de.landavel.safes.kid.location.data.remote.worker.SyncGeofenceWorker
import de.landavel.safes.kid.location.data.remote.worker.SyncLocationWorker
import de.landavel.safes.kid.location.data.repository.LocationRepositoryImpl
import de.landavel.safes.kid.location.device.manager.LocationManagerImpl
import de.landavel.safes.kid.location.device.receiver.LocationReceiverImpl
import de.landavel.safes.kid.location.domain.model.Location
import de.landavel.safes.kid.location.domain.usecase.FetchLocationConfig
import de.landavel.safes.kid.location.domain.usecase.HasGeofencingRules
import de.landavel.safes.kid.location.domain.usecase.StoreAndSyncLocation
import de.landavel.safes.kid.location.domain.usecase.interactor.LocationInteractor
import de.landavel.safes.kid.network.data.socket.SocketEventListener
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.Geofence
import standin.server.GeofencePolygon
import standin.server.LocationConfig
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationReportTest {
    private val env = DeviceReportEnv {
        locationConfig = LocationConfig(defaultInterval = 60, defaultMovement = 10)
        // A circle of 200 m around Berlin's Alexanderplatz (GeoJSON order: longitude, latitude).
        geofences += Geofence("fence-alex", GeofencePolygon(listOf(13.4132, 52.5219), 200, "Alexanderplatz"))
    }
    private val repository = LocationRepositoryImpl(
        env.workManager,
        env.accessRepository,
        env.cacheDatabase.locationConfigDao(),
        env.cacheDatabase.geofenceRuleDao(),
        env.cacheDatabase.geofenceHistoryDao(),
        env.cacheDatabase.lastEnteredGeofenceDao(),
        env.cacheDatabase.locationHistoryDao(),
    )
    private val interactor = LocationInteractor(
        StoreAndSyncLocation(repository), FetchLocationConfig(repository), HasGeofencingRules(repository)
    )

    init {
        env.workers[FetchConfigWorker::class.java.name] = { c, p -> FetchConfigWorker(c, p, env.client, env.cacheDatabase.locationConfigDao()) }
        env.workers[FetchGeofenceRulesWorker::class.java.name] = { c, p -> FetchGeofenceRulesWorker(c, p, env.client, env.cacheDatabase.geofenceRuleDao()) }
        env.workers[SyncLocationWorker::class.java.name] = { c, p -> SyncLocationWorker(c, p, env.client, env.cacheDatabase.locationHistoryDao(), repository) }
        env.workers[SyncGeofenceWorker::class.java.name] = { c, p -> SyncGeofenceWorker(c, p, env.client, env.cacheDatabase.geofenceHistoryDao(), repository) }
        env.fetchAccess()
    }

    @After
    fun tearDown() = env.close()

    private val systemLocation =
        env.context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    private val gpsRequests get() = shadowOf(systemLocation).getLocationRequests(android.location.LocationManager.GPS_PROVIDER)

    /** Location granted and on, configs fetched, and tracking activated with [socketEvents]. */
    private fun startTracking(socketEvents: SocketEventManager = SocketEventManager()): LocationManagerImpl {
        shadowOf(env.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(systemLocation).setLocationEnabled(true)
        shadowOf(systemLocation).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        interactor.fetchLocationConfig(Unit)
        env.runWork("FetchConfig")
        return LocationManagerImpl(LocationReceiverImpl(env.context), interactor, repository, env.accessRepository, socketEvents)
            .also { it.activate() }
    }

    @Test
    fun aLocationFedToTheDeviceReachesTheServer() {
        val manager = startTracking()
        await("location updates requested") { gpsRequests.isNotEmpty() }
        shadowOf(systemLocation).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 48.1372; longitude = 11.5756; accuracy = 8f; time = 1_700_000_000_000
        })
        env.awaitAndRunWork("SyncLocation")

        val sent = env.server.awaitReport("report/location")!!.json!!.asJsonObject["data"].asJsonArray[0].asJsonObject
        assertEquals(48.1372, sent["latitude"].asDouble, 1e-9)
        assertEquals(11.5756, sent["longitude"].asDouble, 1e-9)
        assertEquals(1_700_000_000_000, sent["time"].asLong)
        manager.deactivate()
    }

    @Test
    fun liveLocationUsesTheLiveConfigForItsDurationThenTheDefaultOne() {
        // The socket hands its events to these handlers as it does in SocketFactory.
        val socketEvents = SocketEventManager()
        val handlers = mutableMapOf<String, (String) -> Unit>()
        socketEvents.eventHandle.block(object : SocketEventListener {
            override fun subscribe(event: String, block: (String) -> Unit) { handlers[event] = block }
        })
        val manager = startTracking(socketEvents)
        await("default updates") { gpsRequests.singleOrNull()?.intervalMillis == 60_000L }

        handlers.getValue("live_location")("{}")
        await("live updates") { gpsRequests.singleOrNull()?.intervalMillis == 10_000L }

        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS)
        await("default updates again") { gpsRequests.singleOrNull()?.intervalMillis == 60_000L }
        manager.deactivate()
    }

    @Test
    fun crossingIntoAndOutOfAGeofenceSendsBothEvents() {
        repository.fetchGeofenceRules()
        env.runWork("FetchGeofenceRule")

        runBlocking {
            interactor.storeAndSyncLocation(Location(52.5200, 13.4050, 10f, 1)) // about 700 m away
            interactor.storeAndSyncLocation(Location(52.5218, 13.4130, 10f, 2)) // inside
            interactor.storeAndSyncLocation(Location(52.5220, 13.4135, 10f, 3)) // still inside
            interactor.storeAndSyncLocation(Location(52.5300, 13.4300, 10f, 4)) // out again
        }
        env.runWork("SyncGeofence")

        val events = env.server.reports("report/geofence").flatMap { report ->
            report.json!!.asJsonObject["data"].asJsonArray.map { it.asJsonObject["type"].asString to it.asJsonObject["fence_id"].asString }
        }
        assertEquals(listOf("enter" to "fence-alex", "exit" to "fence-alex"), events)
    }
}
