package de.landavel.safes.kid.core

import android.app.Application
import de.landavel.safes.kid.await
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import standin.server.SocketEvents
import standin.server.StandInState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreLayersTest {
    private var graph: AppGraph? = null

    private fun graph(configure: StandInState.() -> Unit = {}) = AppGraph(configure).also { graph = it }

    @After
    fun tearDown() {
        graph?.close()
    }

    private fun AppGraph.activeState() = runBlocking { app.coreInteractor.getActiveState(Unit) }
    private fun AppGraph.hasUser() = runBlocking { app.childInteractor.hasUser(Unit).first() }

    @Test
    fun anOldInstallsSessionIsAdopted() {
        val g = graph { child.name = "Noa" }
        g.context.openOrCreateDatabase("kid_battery.db", 0, null).close()
        val token = g.adoptOldSession()

        // GET me went out with the old token, and the install now counts as paired and active.
        assertEquals("Noa", runBlocking { g.app.childInteractor.getChild.execute(Unit) }!!.name)
        assertEquals(AppActiveState.Active, g.activeState())
        assertTrue(token in g.storedPreferences())
        assertTrue("terms_of_service_state" in g.storedPreferences())
        assertNull(g.context.getSharedPreferences("authentication_user_session_pref", 0).getString("auth_token", null))
        assertFalse(g.context.getDatabasePath("kid_battery.db").exists())
    }

    @Test
    fun anOldTokenIsLeftAloneOnceAChildIsStored() {
        val g = graph()
        g.adoptOldSession()
        g.oldInstallWithToken("another-old-token")
        runBlocking { g.app.compatibilityInteractor.checkIfUpdatesOldChild(Unit) }

        assertFalse("another-old-token" in g.storedPreferences())
    }

    @Test
    fun getMeAndMyParentFillTheChildAndParentTables() {
        val g = graph()
        g.adoptOldSession()
        g.state.child.name = "Lea"
        g.state.parent.paymentPlanType = "premium"

        runBlocking { g.app.childInteractor.fetchChild.execute(Unit) }
        runBlocking { g.app.parentInteractor.fetchParent.execute(Unit) }
        g.runWork("GetMeAndStoreDataWorker")
        g.runWork("GetParentAndStoreDataWorker")

        assertEquals("Lea", runBlocking { g.app.childInteractor.getChild.execute(Unit) }!!.name)
        await("premium parent") { runBlocking { g.app.parentInteractor.parentAccountPremium(Unit).first() } }
        assertEquals("Parent", runBlocking { g.app.parentInteractor.getName.execute(Unit) })
    }

    @Test
    fun theProtectionStateIsPatchedAndStored() {
        val g = graph()
        g.adoptOldSession()

        runBlocking { g.app.coreInteractor.changeAppActiveState.execute(AppActiveState.ManuallyInactive) }

        assertEquals("ManuallyInactive", g.state.devices.single().protectionStatus)
        assertEquals(AppActiveState.ManuallyInactive, g.activeState())
    }

    @Test
    fun a401OnACallEndsTheSessionAndClearsTheToken() {
        val g = graph()
        val token = g.adoptOldSession()
        g.server.revokeTokens()

        runCatching { runBlocking { g.app.coreInteractor.changeAppActiveState.execute(AppActiveState.Active) } }

        await("session ended") { !g.hasUser() }
        await("preferences cleared") { token !in g.storedPreferences() }
        assertEquals(AppActiveState.Inactive, g.activeState())
    }

    @Test
    fun a402RefetchesTheSubscriptionAndAGateFlips() {
        val g = graph()
        g.adoptOldSession()
        g.state.features.clear()
        g.state.features += StandInState.allFeatures(false)
        runBlocking { g.app.accessInteractor.fetchAppAccess.execute(Unit) }
        assertFalse(runBlocking { g.app.accessInteractor.monitorAppAccess(Unit).first() }.battery.featureAccess)

        g.state.features.clear()
        g.state.features += StandInState.allFeatures(true)
        g.state.paymentRequired = true
        runCatching { runBlocking { g.app.coreInteractor.changeAppActiveState.execute(AppActiveState.Active) } }

        await("access fetched again") {
            runBlocking { g.app.accessInteractor.monitorAppAccess(Unit).first() }.battery.featureAccess
        }
        // A 402 only refetches the subscription; the session stays.
        assertTrue(g.hasUser())
    }

    @Test
    fun theSocketConnectsWithTheStoredTokenAndHandsEachEventToItsListeners() {
        val g = graph()
        g.adoptOldSession()

        runBlocking { g.app.networkInteractor.initializeSocket(Unit) }
        assertTrue(g.server.awaitSocketClient())
        val ack = g.server.emitAndAwaitAck(SocketEvents.CHILD_RESTRICTION, mapOf("is_block" to true))

        assertEquals("ok", ack!!.single().asJsonObject["status"].asString)
        val restriction = runBlocking { g.app.socketEventManager.childRestriction.first() }
        assertTrue("is_block" in restriction)
    }

    @Test
    fun theSocketFollowsConnectivity() {
        val g = graph()
        g.adoptOldSession()
        runBlocking { g.app.networkInteractor.initializeSocket(Unit) }
        assertTrue(g.server.awaitSocketClient())
        val network = ShadowNetwork.newInstance(1)

        g.app.androidNetworkStateManager.onLost(network)
        await("socket closed") { g.server.socketClients() == 0 }
        g.app.androidNetworkStateManager.onAvailable(network)

        assertTrue(g.server.awaitSocketClient())
    }

    @Test
    fun withTheCoreOnTheSocketsUpdateRulesRefetchesTheRulesAndWithItOffNot() {
        val g = graph()
        g.adoptOldSession()
        runBlocking { g.app.networkInteractor.initializeSocket(Unit) }
        assertTrue(g.server.awaitSocketClient())
        fun queued(name: String) = g.workManager.getWorkInfosForUniqueWork(name).get().isNotEmpty()

        g.app.coreInteractor.enableCore(Unit)
        g.server.emitAndAwaitAck(SocketEvents.UPDATE_RULES)
        await("rule fetches queued", timeoutMs = 30_000) { queued("AMTRulesFetchWorker") && queued("FetchGeofenceRule") }

        g.workManager.cancelAllWork().result.get()
        g.workManager.pruneWork().result.get()
        g.app.coreInteractor.disableCore(Unit)
        g.server.emitAndAwaitAck(SocketEvents.UPDATE_RULES)
        settle(1000)
        assertFalse(queued("AMTRulesFetchWorker"))
    }

    @Test
    fun theSocketsSessionTerminationEndsTheSession() {
        val g = graph()
        val token = g.adoptOldSession()
        runBlocking { g.app.networkInteractor.initializeSocket(Unit) }
        assertTrue(g.server.awaitSocketClient())

        g.server.terminateSession()

        await("session ended") { !g.hasUser() && token !in g.storedPreferences() }
        settle(200)
        assertEquals(AppActiveState.Inactive, g.activeState())
    }

    @Test
    fun noSocketIsOpenedWithoutAStoredToken() {
        val g = graph()

        runBlocking { g.app.networkInteractor.initializeSocket(Unit) }

        assertFalse(g.server.awaitSocketClient(1000))
    }
}
