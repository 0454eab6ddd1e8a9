package de.landavel.safes.kid.location

import android.app.Application
import android.location.LocationManager.GPS_PROVIDER
import de.landavel.safes.kid.application.BlockingEnv
import de.landavel.safes.kid.await
import de.landavel.safes.kid.grant
import de.landavel.safes.kid.location.data.local.dao.LocationHistoryDao
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.provided
import de.landavel.safes.kid.runPendingWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.Geofence
import standin.server.GeofencePolygon
import standin.server.LocationConfig
import standin.server.SocketEvents
import java.util.concurrent.TimeUnit

/** Location and geofence reports through the app's graph: protection on, the device's fixes, the server's socket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationReportTest {
    private val env = BlockingEnv {
        locationConfig = LocationConfig(defaultInterval = 60, defaultMovement = 10)
        // A circle of 200 m around Berlin's Alexanderplatz (GeoJSON order: longitude, latitude).
        geofences += Geofence("fence-alex", GeofencePolygon(listOf(13.4132, 52.5219), 200, "Alexanderplatz"))
    }
    private val systemLocation = env.context.getSystemService(android.location.LocationManager::class.java)
    private val gpsRequests get() = shadowOf(systemLocation).getLocationRequests(GPS_PROVIDER)

    /** Location granted and on, protection on, and the location config fetched as pairing and home do. */
    @Before
    fun protect() {
        env.context.grant(PermissionType.Location)
        env.context.grant(PermissionType.LocationProvider)
        shadowOf(systemLocation).setLocationEnabled(true)
        env.protect()
        provided<LocationRepository>("LocationRepository", env.component).fetchConfig()
        env.runWork("FetchConfig")
        await("location updates requested") { gpsRequests.isNotEmpty() }
    }

    @After
    fun tearDown() = env.close()

    /** The device's fix number [n] (a minute after the one before), once the app has stored it. */
    private fun fix(n: Int, latitude: Double, longitude: Double) {
        shadowOf(systemLocation).simulateLocation(android.location.Location(GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.accuracy = 8f
            it.time = 1_700_000_000_000 + n * 60_000L; it.elapsedRealtimeNanos = n * 60_000_000_000L
        })
        await("fix $n stored") { runBlocking { provided<LocationHistoryDao>("LocationHistoryDao", env.component).getAll().size } == n }
    }

    @Test
    fun aLocationFedToTheDeviceReachesTheServer() {
        fix(1, 48.1372, 11.5756)
        env.runWork("SyncLocation")

        val sent = env.server.awaitReport("report/location")!!.json!!.asJsonObject["data"].asJsonArray[0].asJsonObject
        assertEquals(48.1372, sent["latitude"].asDouble, 1e-9)
        assertEquals(11.5756, sent["longitude"].asDouble, 1e-9)
        assertEquals(1_700_000_060_000, sent["time"].asLong)
    }

    @Test
    fun liveLocationUsesTheLiveConfigForItsDurationThenTheDefaultOne() {
        await("default updates") { gpsRequests.singleOrNull()?.intervalMillis == 60_000L }

        runBlocking { env.app.networkInteractor.initializeSocket(Unit) }
        assertTrue(env.server.awaitSocketClient())
        env.server.emitAndAwaitAck(SocketEvents.LIVE_LOCATION)
        await("live updates") { gpsRequests.singleOrNull()?.intervalMillis == 10_000L }

        // The live run's end is posted on IO right after its request, so the clock moves on each poll.
        await("default updates again") {
            ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS)
            gpsRequests.singleOrNull()?.intervalMillis == 60_000L
        }
    }

    @Test
    fun crossingIntoAndOutOfAGeofenceSendsBothEvents() {
        env.runWork("FetchGeofenceRule")
        fix(1, 52.5200, 13.4050) // about 700 m away
        fix(2, 52.5218, 13.4130) // inside
        fix(3, 52.5220, 13.4135) // still inside
        fix(4, 52.5300, 13.4300) // out again

        val events = {
            env.server.reports("report/geofence").flatMap { report ->
                report.json!!.asJsonObject["data"].asJsonArray.map { it.asJsonObject["type"].asString to it.asJsonObject["fence_id"].asString }
            }
        }
        await("both events sent") { runPendingWork(env.context, "SyncGeofence"); events().size == 2 }
        assertEquals(listOf("enter" to "fence-alex", "exit" to "fence-alex"), events())
    }
}
