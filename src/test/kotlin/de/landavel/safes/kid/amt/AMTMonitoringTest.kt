package de.landavel.safes.kid.amt

import android.app.Application
import android.content.Intent
import android.provider.Telephony
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManagerImpl
import de.landavel.safes.kid.amt.data.local.AMTAnalyzerImpl
import de.landavel.safes.kid.amt.data.local.worker.AnalyzeSentSMSLogWorker
import de.landavel.safes.kid.amt.data.remote.worker.FetchAMTRulesWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncCallLogWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncContactsWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncSMSLogWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncYoutubeSearchWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncYoutubeWatchWorker
import de.landavel.safes.kid.amt.data.repository.AMTRepositoryImpl
import de.landavel.safes.kid.amt.device.manager.AMTManagerImpl
import de.landavel.safes.kid.amt.domain.usecase.ActivateAMT
import de.landavel.safes.kid.amt.domain.usecase.AnalyzeCall
import de.landavel.safes.kid.amt.domain.usecase.AnalyzeSMS
import de.landavel.safes.kid.amt.domain.usecase.CurrentAMTState
import de.landavel.safes.kid.amt.domain.usecase.DeactivateAMT
import de.landavel.safes.kid.amt.domain.usecase.FetchAMTRules
import de.landavel.safes.kid.amt.domain.usecase.GetLastSMS
import de.landavel.safes.kid.amt.domain.usecase.InitializeAMT
import de.landavel.safes.kid.amt.domain.usecase.StoreLastCallLog
import de.landavel.safes.kid.amt.domain.usecase.TerminateAMT
import de.landavel.safes.kid.amt.domain.usecase.interactor.AMTInteractor
import de.landavel.safes.kid.await
import de.landavel.safes.kid.location.DeviceReportEnv
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.network.domain.manager.NetworkCallback
import de.landavel.safes.kid.offline_database.data.local.SafeSearchOfflineDatabase
import de.landavel.safes.kid.offline_database.data.local.WebFilterOfflineDatabase
import de.landavel.safes.kid.offline_database.data.repository.OfflineDatabaseRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelecomManager
import standin.server.AmtException
import standin.server.AmtRule
import standin.server.CategoryRule
import standin.server.Contact
import java.io.File
import java.util.UUID

/** Counts the calls the app ends (the device's telecom service, as Robolectric stands in for it). */
@Implements(TelecomManager::class)
class CallEndingTelecomManager : ShadowTelecomManager() {
    @Implementation
    override fun endCall(): Boolean {
        ended++
        return true
    }

    companion object {
        var ended = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [CallEndingTelecomManager::class])
class AMTMonitoringTest {
    private val env = DeviceReportEnv {
        amtRule = AmtRule(
            isActive = true,
            categories = listOf(CategoryRule("violence", true), CategoryRule("sports", false)),
            exceptions = listOf(AmtException("boxing", false)),
            blockedContacts = listOf(Contact("Spam", "+491701234567")),
        )
    }
    private val dataStore = PreferenceDataStoreFactory.create {
        File(env.context.filesDir, "amt-${UUID.randomUUID()}.preferences_pb")
    }
    private val wordDatabase = Room.inMemoryDatabaseBuilder(env.context, SafeSearchOfflineDatabase::class.java)
        .allowMainThreadQueries().build()
    private val webDatabase = Room.inMemoryDatabaseBuilder(env.context, WebFilterOfflineDatabase::class.java).build()
    private val repository = AMTRepositoryImpl(
        env.context, env.workManager, dataStore,
        env.cacheDatabase.amtCategoryDao(), env.cacheDatabase.amtExceptionDao(), env.appDatabase.blockedCallDao(),
        env.cacheDatabase.callLogDao(), env.cacheDatabase.smsDao(),
        env.cacheDatabase.youtubeSearchDao(), env.cacheDatabase.youtubeWatchDao(),
    )
    private val offlineDatabaseRepository = OfflineDatabaseRepositoryImpl(
        object : AndroidNetworkManager {
            override fun registerCallback(callback: NetworkCallback) {}
            override fun unregisterCallback(callback: NetworkCallback) {}
        },
        env.context, env.appDatabase.offlineDatabaseDao(), env.appDatabase.offlineDatabaseUpdateDao(), env.client,
        SocketEventManager(), env.workManager,
        webDatabase, wordDatabase, webDatabase.offlineUrlDao(), wordDatabase.offlineWordDao(),
    )
    private val analyzer = AMTAnalyzerImpl(repository, offlineDatabaseRepository)
    private val interactor = AMTInteractor(
        ActivateAMT(repository), DeactivateAMT(repository), InitializeAMT(repository), TerminateAMT(repository),
        AnalyzeCall(analyzer), AnalyzeSMS(analyzer, repository), CurrentAMTState(repository),
        FetchAMTRules(repository), GetLastSMS(repository), StoreLastCallLog(repository),
    )
    private val manager = AMTManagerImpl(
        env.context, interactor, analyzer, repository, env.accessRepository, AccessibilityManagerImpl(), env.workManager,
    )

    init {
        env.workers[FetchAMTRulesWorker::class.java.name] = { c, p ->
            FetchAMTRulesWorker(c, p, env.cacheDatabase.amtCategoryDao(), env.cacheDatabase.amtExceptionDao(), env.client,
                env.appDatabase.blockedCallDao(), repository)
        }
        env.workers[SyncSMSLogWorker::class.java.name] = { c, p -> SyncSMSLogWorker(c, p, repository, env.client) }
        env.workers[SyncCallLogWorker::class.java.name] = { c, p -> SyncCallLogWorker(c, p, repository, env.client) }
        env.workers[SyncYoutubeSearchWorker::class.java.name] = { c, p -> SyncYoutubeSearchWorker(c, p, repository, env.client) }
        env.workers[SyncYoutubeWatchWorker::class.java.name] = { c, p -> SyncYoutubeWatchWorker(c, p, repository, env.client) }
        env.workers[SyncContactsWorker::class.java.name] = { c, p -> SyncContactsWorker(c, p, env.client) }
        env.workers[AnalyzeSentSMSLogWorker::class.java.name] = { c, p -> AnalyzeSentSMSLogWorker(c, p, interactor, repository) }
        // The offline word database as the download would leave it.
        wordDatabase.openHelper.writableDatabase.execSQL(
            "INSERT INTO offline_words (id, word, category) VALUES (1, 'fight', 'violence'), (2, 'boxing', 'violence'), (3, 'match', 'sports')"
        )
        env.fetchAccess()
        CallEndingTelecomManager.ended = 0
        manager.activate()
        env.awaitAndRunWork("AMTRulesFetchWorker")
        await("monitoring started") {
            shadowOf(env.context).registeredReceivers.any { it.intentFilter.hasAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED) }
        }
    }

    @After
    fun tearDown() {
        manager.deactivate()
        wordDatabase.close()
        webDatabase.close()
        env.close()
    }

    @Test
    fun anSMSWithAWordOfABlockedCategoryIsRecordedAsBlockedAndSynced() {
        env.context.sendBroadcast(receivedSMS("+4915112345678", "lets fight after school"), "android.permission.BROADCAST_SMS")
        await("SMS recorded") { runBlocking { env.cacheDatabase.smsDao().getAll().isNotEmpty() } }
        val recorded = runBlocking { env.cacheDatabase.smsDao().getAll() }.single()
        assertTrue(recorded.blocked)
        assertEquals("fight" to "violence", recorded.keyword to recorded.category)

        env.runWork("SyncSMSLog")
        val sent = env.server.awaitReport("report/sms")!!.json!!.asJsonObject["data"].asJsonArray.single().asJsonObject
        assertEquals("lets fight after school", sent["body"].asString)
        assertEquals("+4915112345678", sent["number"].asString)
        assertTrue(sent["is_blocked"].asBoolean)
        assertTrue(runBlocking { env.cacheDatabase.smsDao().getAll() }.isEmpty())
    }

    @Test
    fun wordsAreBlockedByTheirCategoryUnlessAnExceptionAllowsThem() = runBlocking {
        assertEquals(true, analyzer.analyzeContent("a fight").blocked)
        assertEquals(false, analyzer.analyzeContent("boxing tonight").blocked) // allowed by its exception
        assertEquals(false, analyzer.analyzeContent("the match").blocked) // its category is allowed
        assertEquals("" to false, analyzer.analyzeContent("hello there").let { it.category to it.blocked })
    }

    @Test
    fun aCallFromABlockedNumberIsRecognisedAndEnded() {
        env.context.sendBroadcast(ringing("+4930123456"))
        settle(1000)
        assertEquals(0, CallEndingTelecomManager.ended)

        env.context.sendBroadcast(ringing("+49 170 1234567"))
        await("blocked call ended") { CallEndingTelecomManager.ended == 1 }
    }

    private fun ringing(number: String) = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number)

    /** An SMS as the radio delivers it: one GSM SMS-DELIVER PDU in 7-bit text. */
    private fun receivedSMS(from: String, text: String): Intent {
        val digits = from.removePrefix("+")
        val address = (digits + if (digits.length % 2 == 1) "F" else "").chunked(2).map { "${it[1]}${it[0]}".toInt(16).toByte() }
        val septets = ByteArray((text.length * 7 + 7) / 8)
        text.forEachIndexed { i, c ->
            for (b in 0 until 7) if ((c.code shr b) and 1 == 1) {
                val bit = i * 7 + b
                septets[bit / 8] = (septets[bit / 8].toInt() or (1 shl (bit % 8))).toByte()
            }
        }
        val timestamp = listOf(0x42, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00).map { it.toByte() }
        val pdu = byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) + address.toByteArray() +
            byteArrayOf(0x00, 0x00) + timestamp.toByteArray() + byteArrayOf(text.length.toByte()) + septets
        return Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(pdu))
            .putExtra("format", "3gpp")
    }
}
