package de.landavel.safes.kid.home

import android.app.Activity
import de.landavel.safes.kid.pairableState
import de.landavel.safes.kid.screenTexts
import de.landavel.safes.kid.tapIcon
import de.landavel.safes.kid.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.pubnub.PubNubBackend
import standin.server.ExtraTime
import standin.server.ParentProfile
import standin.server.PubnubRights
import standin.server.ScreenTime
import standin.server.ScreenTimeDay
import standin.server.SmartScreenRule
import standin.server.StandInServer

/**
 * Home after a fresh install: the child's name from GET me and today's screen-time state from the
 * stand-in's rule and the usage table, following them when they change.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    private val state = pairableState().apply {
        child = child.copy(name = "noa")
        smartScreenRule = SmartScreenRule("rule-1", ScreenTime((0..6).map { ScreenTimeDay("$it", 2 * 3600, true, ExtraTime()) }, true))
    }
    private val server = StandInServer.start(state)

    @After
    fun stop() {
        runCatching { server.stop() }
    }

    @Test
    fun homeShowsTheChildsNameAndTodaysStateAndFollowsTheirChanges() {
        val controller = pairAndOpenHome()
        val home = controller.get()
        home.waitFor("Welcome Noa")
        home.waitFor("Screen time limit today")
        assertTrue(home.todayCard().toString(), "2h" in home.todayCard())

        usedToday(70 * 60)
        controller.pause().resume()
        home.waitFor("1h 10m")
        assertTrue(home.todayCard().toString(), "1h 10m" in home.todayCard())
    }

    @Test
    fun rightAfterPairingTheMessagesListShowsTheFamilyChannel() {
        state.parent = ParentProfile(paymentPlanType = "premium")
        state.pubnubChannels["family.kid-7_gp_home"] = PubnubRights.READ or PubnubRights.WRITE or PubnubRights.GET or PubnubRights.JOIN
        PubNubBackend.addMembership("kid-7", "family.kid-7_gp_home", mapOf("name" to "Home"))
        val home = pairAndOpenHome().get()
        home.waitFor("Welcome Noa")
        home.tapIcon(2)
        home.waitFor("Home")
    }

    /** The texts of today's screen-time card. */
    private fun Activity.todayCard(): List<String> =
        screenTexts().let { it.subList(it.indexOf("Screen time limit today"), it.indexOf("Weekly screen time average")) }
}
