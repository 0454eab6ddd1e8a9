package de.landavel.safes.kid.battery

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import de.landavel.safes.kid.await
import de.landavel.safes.kid.battery.data.remote.worker.SyncBatteryWorker
import de.landavel.safes.kid.battery.data.repository.BatteryRepositoryImpl
import de.landavel.safes.kid.battery.device.manager.BatteryManagerImpl
import de.landavel.safes.kid.battery.device.receiver.BatteryBroadcastReceiver
import de.landavel.safes.kid.battery.domain.usecase.StoreAndSyncBatteryState
import de.landavel.safes.kid.battery.domain.usecase.interactor.BatteryInteractor
import de.landavel.safes.kid.location.DeviceReportEnv
import de.landavel.safes.kid.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryReportTest {
    private var env: DeviceReportEnv? = null

    private fun start(batteryAllowed: Boolean): BatteryManagerImpl {
        val env = DeviceReportEnv {
            features.clear()
            features += StandInState.allFeatures(true).filter { it.name != "battery" } +
                StandInState.allFeatures(batteryAllowed).filter { it.name == "battery" }
        }.also { env = it }
        val repository = BatteryRepositoryImpl(env.cacheDatabase.batteryDao(), env.workManager)
        env.workers[SyncBatteryWorker::class.java.name] = { c, p -> SyncBatteryWorker(c, p, repository, env.client) }
        env.fetchAccess()
        val interactor = BatteryInteractor(StoreAndSyncBatteryState(repository))
        return BatteryManagerImpl(env.context, BatteryBroadcastReceiver(interactor), interactor, env.accessRepository)
    }

    private fun batteryChanged(level: Int, scale: Int, status: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, scale)
        .putExtra(BatteryManager.EXTRA_STATUS, status)

    @After
    fun tearDown() {
        env?.close()
    }

    @Test
    fun aBatteryChangeIsPostedWithItsLevelAndChargingState() {
        val manager = start(batteryAllowed = true)
        val env = env!!
        val system = env.context.getSystemService(BatteryManager::class.java)
        shadowOf(system).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
        manager.activate()
        // The state read on activation is sent first.
        await("current state sent") {
            env.runWork("SendBatteryStateWorker")
            env.server.reports("report/battery").isNotEmpty()
        }

        env.context.sendBroadcast(batteryChanged(level = 37, scale = 50, status = BatteryManager.BATTERY_STATUS_CHARGING))
        await("change sent") {
            env.runWork("SendBatteryStateWorker")
            env.server.reports("report/battery").any { it.json!!.asJsonObject["battery_percentage"].asString == "74" }
        }

        val sent = env.server.reports("report/battery").map { it.json!!.asJsonObject }
        assertEquals("50", sent.first()["battery_percentage"].asString)
        val change = sent.last()
        assertEquals("74", change["battery_percentage"].asString)
        assertTrue(change["battery_is_charging"].asBoolean)
        assertEquals("100", change["capacity"].asString)
        manager.deactivate()
    }

    @Test
    fun noBatteryReportIsSentWhenTheSubscriptionForbidsIt() {
        val manager = start(batteryAllowed = false)
        val env = env!!
        manager.activate()
        settle(1000)
        env.context.sendBroadcast(batteryChanged(level = 20, scale = 100, status = BatteryManager.BATTERY_STATUS_DISCHARGING))
        settle(1000)
        env.runWork("SendBatteryStateWorker")

        assertTrue(env.server.reports("report/battery").isEmpty())
        manager.deactivate()
    }
}
