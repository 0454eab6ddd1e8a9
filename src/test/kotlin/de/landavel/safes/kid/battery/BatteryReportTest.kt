package de.landavel.safes.kid.battery

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import de.landavel.safes.kid.application.BlockingEnv
import de.landavel.safes.kid.await
import de.landavel.safes.kid.runPendingWork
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

/** Battery reports through the app's graph: protection on, the device's battery broadcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryReportTest {
    private var env: BlockingEnv? = null

    /** The app protecting a device whose subscription has battery reports only if [batteryAllowed]. */
    private fun start(batteryAllowed: Boolean) = BlockingEnv {
        features.clear()
        features += StandInState.allFeatures(true).filter { it.name != "battery" } +
            StandInState.allFeatures(batteryAllowed).filter { it.name == "battery" }
    }.also {
        env = it
        shadowOf(it.context.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
        it.protect()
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
        val env = start(batteryAllowed = true)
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
    }

    @Test
    fun noBatteryReportIsSentWhenTheSubscriptionForbidsIt() {
        val env = start(batteryAllowed = false)
        env.context.sendBroadcast(batteryChanged(level = 20, scale = 100, status = BatteryManager.BATTERY_STATUS_DISCHARGING))
        settle(1000)
        runPendingWork(env.context, "SendBatteryStateWorker")

        assertTrue(env.server.reports("report/battery").isEmpty())
    }
}
