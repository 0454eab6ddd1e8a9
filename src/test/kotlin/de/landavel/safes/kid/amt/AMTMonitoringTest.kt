package de.landavel.safes.kid.amt

import android.app.Application
import android.content.Intent
import android.provider.Telephony
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import de.landavel.safes.kid.amt.data.local.dao.SMSDao
import de.landavel.safes.kid.amt.domain.AMTAnalyzer
import de.landavel.safes.kid.application.BlockingEnv
import de.landavel.safes.kid.await
import de.landavel.safes.kid.offline_database.data.local.SafeSearchOfflineDatabase
import de.landavel.safes.kid.provided
import de.landavel.safes.kid.settle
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelecomManager
import standin.server.AmtException
import standin.server.AmtRule
import standin.server.CategoryRule
import standin.server.Contact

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
    private val env = BlockingEnv {
        amtRule = AmtRule(
            isActive = true,
            categories = listOf(CategoryRule("violence", true), CategoryRule("sports", false)),
            exceptions = listOf(AmtException("boxing", false)),
            blockedContacts = listOf(Contact("Spam", "+491701234567")),
        )
    }
    private val smsDao get() = provided<SMSDao>("SMSDao", env.component)

    /** The app's offline word database as the download would leave it, protection on, the rules fetched. */
    @Before
    fun protect() {
        provided<SafeSearchOfflineDatabase>("SafeSearchOfflineDatabase", env.component).openHelper.writableDatabase.execSQL(
            "INSERT INTO offline_words (id, word, category) VALUES (1, 'fight', 'violence'), (2, 'boxing', 'violence'), (3, 'match', 'sports')"
        )
        CallEndingTelecomManager.ended = 0
        env.protect()
        env.runWork("AMTRulesFetchWorker")
        await("monitoring started") {
            shadowOf(env.context).registeredReceivers.any { it.intentFilter.hasAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED) }
        }
    }

    @After
    fun tearDown() = env.close()

    @Test
    fun anSMSWithAWordOfABlockedCategoryIsRecordedAsBlockedAndSynced() {
        env.context.sendBroadcast(receivedSMS("+4915112345678", "lets fight after school"), "android.permission.BROADCAST_SMS")
        await("SMS recorded") { runBlocking { smsDao.getAll().isNotEmpty() } }
        val recorded = runBlocking { smsDao.getAll() }.single()
        assertTrue(recorded.blocked)
        assertEquals("fight" to "violence", recorded.keyword to recorded.category)

        env.runWork("SyncSMSLog")
        val sent = env.server.awaitReport("report/sms")!!.json!!.asJsonObject["data"].asJsonArray.single().asJsonObject
        assertEquals("lets fight after school", sent["body"].asString)
        assertEquals("+4915112345678", sent["number"].asString)
        assertTrue(sent["is_blocked"].asBoolean)
        assertTrue(runBlocking { smsDao.getAll() }.isEmpty())
    }

    @Test
    fun wordsAreBlockedByTheirCategoryUnlessAnExceptionAllowsThem() = runBlocking {
        val analyzer = provided<AMTAnalyzer>("AMTAnalyzer", env.component)
        assertEquals(true, analyzer.analyzeContent("a fight").blocked)
        assertEquals(false, analyzer.analyzeContent("boxing tonight").blocked) // allowed by its exception
        // An allowed word does not let a later blocked word through.
        assertEquals("fight" to true, analyzer.analyzeContent("boxing fight").let { it.keyword to it.blocked })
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
