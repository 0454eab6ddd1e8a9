package de.landavel.safes.kid.location.device.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.os.Handler
import android.os.Looper
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.location.LocationUtil
import de.landavel.safes.kid.location.domain.model.Location
import de.landavel.safes.kid.location.domain.model.LocationConfig
import de.landavel.safes.kid.location.domain.model.LocationType
import de.landavel.safes.kid.location.domain.receiver.LocationReceiver
import de.landavel.safes.kid.location.domain.receiver.LocationReceiverCallback
import javax.inject.Inject

/**
 * Takes locations from the system's location service at the config's interval and distance. A
 * live run ends after the config's duration and reports that through the callback.
 */
class LocationReceiverImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : LocationReceiver {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    private val handler = Handler(Looper.getMainLooper())
    private var listener: LocationListener? = null
    private var liveEnd: Runnable? = null

    @SuppressLint("MissingPermission")
    override fun start(config: LocationConfig, type: LocationType, callback: LocationReceiverCallback) {
        stop()
        if (!LocationUtil.hasLocationPermission(context)) return

        val newListener = LocationListener { location ->
            callback.onLocation(
                Location(location.latitude, location.longitude, location.accuracy, location.time)
            )
        }
        listener = newListener
        locationManager.allProviders
            .filter { it != android.location.LocationManager.PASSIVE_PROVIDER }
            .forEach { provider ->
                locationManager.requestLocationUpdates(
                    provider,
                    config.interval * 1000L,
                    config.distance.toFloat(),
                    newListener,
                    Looper.getMainLooper()
                )
            }

        if (type == LocationType.Live) {
            val end = Runnable {
                stop()
                callback.onLiveLocationComplete()
            }
            liveEnd = end
            handler.postDelayed(end, (config.duration ?: 0L) * 1000L)
        }
    }

    override fun stop() {
        liveEnd?.let { handler.removeCallbacks(it) }
        liveEnd = null
        listener?.let { runCatching { locationManager.removeUpdates(it) } }
        listener = null
    }
}
