package de.landavel.safes.kid.access

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.DeviceReportEnv
import de.landavel.safes.kid.access.data.local.entity.ActionEntity
import de.landavel.safes.kid.access.data.local.entity.FeatureEntity
import de.landavel.safes.kid.access.data.repository.AccessRepositoryImpl
import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.access.domain.model.FeatureType
import de.landavel.safes.kid.access.domain.model.action_type.MessagingActionType
import de.landavel.safes.kid.data.local.AppDatabase
import de.landavel.safes.kid.network.data.http.NetworkFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the stored features and actions become the gates of [AppAccess]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAccessRulesTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = AccessRepositoryImpl(NetworkFactory().client, db.featureDao())

    @After
    fun tearDown() = db.close()

    private fun access() = runBlocking { repository.appAccess().first() }

    @Test
    fun withNoStoredSubscriptionEveryGateIsClosed() {
        assertEquals(AppAccess.DefaultAppAccess, access())
    }

    @Test
    fun aFeaturesActionsAreGrantedUnlessAStoredActionDeniesThem() {
        runBlocking {
            db.featureDao().upsertFeaturesAndActions(
                listOf(
                    FeatureEntity("f-battery", FeatureType.Battery, "battery", isActive = true),
                    FeatureEntity("f-messaging", FeatureType.Messaging, "messaging", isActive = false),
                ),
                listOf(
                    ActionEntity(name = "send_battery", isActive = false, featureId = "f-battery"),
                    ActionEntity(name = "start_chat", isActive = false, featureId = "f-messaging"),
                ),
            )
        }

        val access = access()
        assertTrue(access.battery.featureAccess)
        assertFalse(access.battery.sendReport)
        assertFalse(access.messaging.featureAccess)
        assertFalse(access.messaging.canStartChat)
        assertTrue(access.messaging.getMembers)
        // Features with no stored row keep their closed default.
        assertFalse(access.location.featureAccess)
    }

    @Test
    fun anActionTheServerDeactivatesIsNoLongerGrantedAfterTheNextFetch() = DeviceReportEnv().use { env ->
        val generateToken = MessagingActionType.GenerateToken.name
        env.fetchAccess()
        assertTrue(runBlocking { env.appDatabase.featureDao().getActionAccess(generateToken) })

        env.server.withState { features.first { it.name == "messaging" }.actions.first { it.name == generateToken }.isActive = false }
        env.fetchAccess()
        assertFalse(runBlocking { env.appDatabase.featureDao().getActionAccess(generateToken) })
    }
}
