/*
 * Keeps battery reporting in step with the app's access settings. Once activated, it watches
 * access changes, and while battery access is granted it registers the battery-change receiver and
 * runs a second collector that stores and syncs readings. Deactivation cancels the shared scope.
 */
package de.landavel.safes.kid.battery.device.manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.battery.device.receiver.BatteryBroadcastReceiver
import de.landavel.safes.kid.battery.domain.manager.BatteryManager
import de.landavel.safes.kid.battery.domain.model.BatteryParam
import de.landavel.safes.kid.battery.domain.usecase.interactor.BatteryInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.supervisorScope

class BatteryManagerImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val batteryBroadcastReceiver: BatteryBroadcastReceiver,
  private val interactor: BatteryInteractor,
  private val accessRepository: AccessRepository
) : BatteryManager {

  /**
   * Owns both collectors, so cancelling it stops the access watch and the reporting job together.
   */
  private var scope: CoroutineScope? = null
  private var batteryStateJob: Job? = null

  override fun activate() {
    println("V3 Log,battery is initialized")
    // Only a missing or cancelled scope is replaced, so activate can run again after deactivate; a
    // live scope keeps its collector.
    if (scope == null || scope?.isActive == false) {
      scope?.cancel()
      scope = CoroutineScope(context = Dispatchers.IO)
    } else {
      return
    }
    scope?.launch {
      supervisorScope {
        // Only changed access values reach the body, so an identical re-emission neither
        // re-registers the receiver nor restarts reporting.
        accessRepository.appAccess()
          .distinctUntilChanged()
          .collect {
            if (it.battery.featureAccess) {
              getCurrentBatteryState()
              ContextCompat.registerReceiver(
                context,
                batteryBroadcastReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
              )
            } else {
              batteryStateJob?.cancel()
              // Unregistering a receiver that was never registered throws, as when the first
              // access value already denies battery.
              runCatching { context.unregisterReceiver(batteryBroadcastReceiver) }
            }
          }
      }
    }
  }

  private fun getCurrentBatteryState() {
    runCatching {
      // Cancelling first keeps a single reporting collector when access is granted again.
      batteryStateJob?.cancel()
      batteryStateJob = scope?.launch {
        supervisorScope {
          accessRepository.appAccess()
            .distinctUntilChanged()
            .collect {
              // A reading is taken once per distinct access value, not on a timer.
              if (it.battery.sendReport) {
                val bm = context.getSystemService(android.os.BatteryManager::class.java)!!
                // Capacity is the remaining charge as a whole percentage, so 57% while charging
                // becomes BatteryParam(percentage = 57, isCharging = true).
                val batLevel = bm.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY)
                interactor.storeAndSyncBatteryState(BatteryParam(percentage = batLevel, isCharging = bm.isCharging))
              }
            }
        }
      }
    }
  }

  override fun deactivate() {
    println("V3 Log,battery is terminated")
    // The scope is left cancelled but not null, which activate treats as needing a new one.
    runCatching { this.scope?.cancel() }
    runCatching { context.unregisterReceiver(batteryBroadcastReceiver) }
  }
}
