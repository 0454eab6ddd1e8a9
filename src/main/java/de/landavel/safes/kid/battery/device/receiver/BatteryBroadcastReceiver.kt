/*
 * Listens for battery-change broadcasts, turns each one into a charging flag and a rounded
 * percentage, and passes them to the battery interactor only when either value differs from the
 * last one passed on. The two last-value fields are shared across calls on this instance. Errors
 * while reading the intent are caught by runCatching and dropped.
 */
package de.landavel.safes.kid.battery.device.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import de.landavel.safes.kid.battery.domain.model.BatteryParam
import de.landavel.safes.kid.battery.domain.usecase.interactor.BatteryInteractor
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BatteryBroadcastReceiver @Inject constructor(
    private val batteryInteractor: BatteryInteractor,
) : BroadcastReceiver() {

    /**
     * Starts at false and 0, so a first broadcast of 0% and not charging counts as unchanged and
     * is not forwarded.
     */
    private var lastBatteryChargingState = false
    private var lastBatteryPercentage = 0

    override fun onReceive(context: Context, intent: Intent?) {
        runCatching {
            if (intent != null) {
                when (intent.action) {
                    Intent.ACTION_BATTERY_CHANGED -> {
                        val status: Int = intent.extras?.getInt(BatteryManager.EXTRA_STATUS, -1) ?: -1
                        // A full battery counts as charging.
                        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                        var batteryPercentage = 0
                        intent.extras?.let {
                            val level: Int = it.getInt(BatteryManager.EXTRA_LEVEL, -1)
                            val scale: Int = it.getInt(BatteryManager.EXTRA_SCALE, -1)
                            // Example: level 45 and scale 50 give 4500 / 50.0 = 90; a negative
                            // result is raised to 0.
                            batteryPercentage = ((level * 100) / scale.toFloat()).roundToInt().coerceAtLeast(0)
                        }
                        if (isCharging != lastBatteryChargingState || batteryPercentage != lastBatteryPercentage) {
                            storeAndSyncBatteryState(batteryPercentage, isCharging)
                            // Updated right after the launch, without waiting for the store to
                            // finish.
                            lastBatteryChargingState = isCharging
                            lastBatteryPercentage = batteryPercentage
                        }
                    }
                }
            }
        }
    }

    private fun storeAndSyncBatteryState(batteryPercentage: Int, isCharging: Boolean) {
        // The coroutine is not tied to the receiver, so onReceive returns without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            batteryInteractor.storeAndSyncBatteryState(
                BatteryParam(
                    percentage = batteryPercentage,
                    isCharging = isCharging,
                )
            )
        }
    }
}
