package de.landavel.safes.kid.amt.device.manager

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.accessibility.service.AccessibilityEventListener
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager
import de.landavel.safes.kid.amt.data.local.worker.AnalyzeSentSMSLogWorker
import de.landavel.safes.kid.amt.domain.AMTAnalyzer
import de.landavel.safes.kid.amt.domain.manager.AMTManager
import de.landavel.safes.kid.amt.domain.model.PhoneNumber
import de.landavel.safes.kid.amt.domain.model.SMSType
import de.landavel.safes.kid.amt.domain.model.SystemSMSLog
import de.landavel.safes.kid.amt.domain.model.YoutubeSearch
import de.landavel.safes.kid.amt.domain.model.YoutubeWatch
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.amt.domain.usecase.interactor.AMTInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * While the subscription has AMT and the last rule says it is on: ends calls from blocked numbers
 * and logs calls, analyses received and sent SMS, and logs YouTube searches and watched videos
 * from accessibility events.
 */
class AMTManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val interactor: AMTInteractor,
    private val analyzer: AMTAnalyzer,
    private val repository: AMTRepository,
    private val accessRepository: AccessRepository,
    private val accessibilityManager: AccessibilityManager,
    private val workManager: WorkManager,
) : AMTManager, AccessibilityEventListener {

    private var scope: CoroutineScope? = null
    private var monitoring = false
    private var callEndedByBlocker = false
    private var lastYoutubeSearch: String? = null
    private var lastYoutubeWatch: String? = null

    private val callReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
                TelephonyManager.EXTRA_STATE_RINGING -> {
                    @Suppress("DEPRECATION")
                    val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ?: return
                    scope?.launch {
                        if (interactor.analyzeCall(PhoneNumber(number)) == true) {
                            callEndedByBlocker = true
                            endCall()
                        }
                    }
                }
                TelephonyManager.EXTRA_STATE_IDLE -> scope?.launch {
                    interactor.storeLastCallLog(callEndedByBlocker)
                    callEndedByBlocker = false
                }
            }
        }
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val messages = runCatching { Telephony.Sms.Intents.getMessagesFromIntent(intent) }.getOrNull()
            if (messages.isNullOrEmpty()) return
            val sms = SystemSMSLog(
                name = null,
                address = messages.first().displayOriginatingAddress ?: "",
                body = messages.joinToString("") { it.displayMessageBody ?: "" },
                date = messages.first().timestampMillis,
                type = SMSType.Received
            )
            scope?.launch { interactor.analyzeSMS(sms) }
        }
    }

    private val sentSMSObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            AnalyzeSentSMSLogWorker.startWorker(workManager)
        }
    }

    override fun activate() {
        println("V3 Log,amt is initialized")
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        interactor.initializeAMT(Unit)
        scope?.launch {
            supervisorScope {
                launch {
                    accessRepository.appAccess()
                        .distinctUntilChanged()
                        .collect { if (it.amt.featureAccess && it.amt.getRule) interactor.fetchAMTRules(Unit) }
                }
                launch {
                    combine(accessRepository.appAccess(), interactor.currentAMTState(Unit)) { access, active ->
                        access.amt.featureAccess && active
                    }
                        .distinctUntilChanged()
                        .collect { if (it) startMonitoring() else stopMonitoring() }
                }
            }
        }
    }

    private fun startMonitoring() {
        if (monitoring) return
        monitoring = true
        interactor.activateAMT(Unit)
        ContextCompat.registerReceiver(
            context,
            callReceiver,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
        ContextCompat.registerReceiver(
            context,
            smsReceiver,
            IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
            SMSBroadcastPermission,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        runCatching {
            context.contentResolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, sentSMSObserver)
        }
        accessibilityManager.register(this)
    }

    private fun stopMonitoring() {
        if (!monitoring) return
        monitoring = false
        interactor.deactivateAMT(Unit)
        runCatching { context.unregisterReceiver(callReceiver) }
        runCatching { context.unregisterReceiver(smsReceiver) }
        runCatching { context.contentResolver.unregisterContentObserver(sentSMSObserver) }
        runCatching { accessibilityManager.unregister(this) }
    }

    @SuppressLint("MissingPermission")
    private fun endCall() {
        runCatching {
            @Suppress("DEPRECATION")
            context.getSystemService(TelecomManager::class.java)?.endCall()
        }
    }

    /**
     * YouTube's search box on the results page gives searches; the watch page's title and channel
     * give watched videos. Each is logged once until it changes.
     */
    override fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent) {
        if (node.packageName != YoutubePackageName) return

        node.textOf(YoutubeSearchQueryId)?.takeIf { it != lastYoutubeSearch }?.let { query ->
            lastYoutubeSearch = query
            scope?.launch {
                val result = analyzer.analyzeContent(query)
                repository.storeYoutubeSearch(
                    YoutubeSearch(
                        query = query,
                        time = System.currentTimeMillis(),
                        blocked = result.blocked,
                        keyword = result.keyword,
                        category = result.category
                    )
                )
            }
        }

        node.textOf(YoutubeVideoTitleId)?.takeIf { it != lastYoutubeWatch }?.let { title ->
            lastYoutubeWatch = title
            val channel = node.textOf(YoutubeChannelTitleId)
            scope?.launch {
                val result = analyzer.analyzeContent(title)
                repository.storeYoutubeWatch(
                    YoutubeWatch(
                        videoTitle = title,
                        channelTitle = channel,
                        time = System.currentTimeMillis(),
                        blocked = result.blocked,
                        keyword = result.keyword,
                        category = result.category
                    )
                )
            }
        }
    }

    private fun AccessibilityNodeInfo.textOf(viewId: String): String? =
        findAccessibilityNodeInfosByViewId(viewId)
            ?.firstOrNull()
            ?.text
            ?.toString()
            ?.takeIf { it.isNotBlank() }

    override fun deactivate() {
        println("V3 Log,amt is terminated")
        stopMonitoring()
        interactor.terminateAMT(Unit)
        runCatching { scope?.cancel() }
    }

    companion object {
        private const val SMSBroadcastPermission = "android.permission.BROADCAST_SMS"
        private const val YoutubePackageName = "com.google.android.youtube"
        private const val YoutubeSearchQueryId = "com.google.android.youtube:id/search_query"
        private const val YoutubeVideoTitleId = "com.google.android.youtube:id/title"
        private const val YoutubeChannelTitleId = "com.google.android.youtube:id/channel_title"
    }
}
