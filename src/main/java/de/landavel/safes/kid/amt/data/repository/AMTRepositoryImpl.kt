package de.landavel.safes.kid.amt.data.repository

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Telephony
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.amt.data.local.dao.AMTCategoryRuleDao
import de.landavel.safes.kid.amt.data.local.dao.AMTExceptionRuleDao
import de.landavel.safes.kid.amt.data.local.dao.BlockedCallDao
import de.landavel.safes.kid.amt.data.local.dao.CallLogDao
import de.landavel.safes.kid.amt.data.local.dao.SMSDao
import de.landavel.safes.kid.amt.data.local.dao.YoutubeSearchDao
import de.landavel.safes.kid.amt.data.local.dao.YoutubeWatchDao
import de.landavel.safes.kid.amt.data.local.mapper.toCallLog
import de.landavel.safes.kid.amt.data.local.mapper.toCallLogEntity
import de.landavel.safes.kid.amt.data.local.mapper.toCallType
import de.landavel.safes.kid.amt.data.local.mapper.toSMSLogEntity
import de.landavel.safes.kid.amt.data.local.mapper.toSmsLog
import de.landavel.safes.kid.amt.data.local.mapper.toYoutubeSearch
import de.landavel.safes.kid.amt.data.local.mapper.toYoutubeSearchEntity
import de.landavel.safes.kid.amt.data.local.mapper.toYoutubeWatch
import de.landavel.safes.kid.amt.data.local.mapper.toYoutubeWatchEntity
import de.landavel.safes.kid.amt.data.local.model.CallTypeEntity
import de.landavel.safes.kid.amt.data.local.worker.AnalyzeSentSMSLogWorker
import de.landavel.safes.kid.amt.data.remote.worker.FetchAMTRulesWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncCallLogWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncContactsWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncSMSLogWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncYoutubeSearchWorker
import de.landavel.safes.kid.amt.data.remote.worker.SyncYoutubeWatchWorker
import de.landavel.safes.kid.amt.domain.model.CallLog
import de.landavel.safes.kid.amt.domain.model.SMSLog
import de.landavel.safes.kid.amt.domain.model.SMSType
import de.landavel.safes.kid.amt.domain.model.SystemSMSLog
import de.landavel.safes.kid.amt.domain.model.YoutubeSearch
import de.landavel.safes.kid.amt.domain.model.YoutubeWatch
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AMTRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val workManager: WorkManager,
    private val dataStore: DataStore<Preferences>,
    private val amtCategoryRuleDao: AMTCategoryRuleDao,
    private val amtExceptionRuleDao: AMTExceptionRuleDao,
    private val blockedCallDao: BlockedCallDao,
    private val callLogDao: CallLogDao,
    private val smsDao: SMSDao,
    private val youtubeSearchDao: YoutubeSearchDao,
    private val youtubeWatchDao: YoutubeWatchDao,
) : AMTRepository {

    override fun initialize() {
        SyncCallLogWorker.startWorker(workManager)
        SyncSMSLogWorker.startWorker(workManager)
        SyncYoutubeSearchWorker.startWorker(workManager)
        SyncYoutubeWatchWorker.startWorker(workManager)
    }

    override fun terminate() {
        deactivate()
        FetchAMTRulesWorker.stopWorker(workManager)
        SyncCallLogWorker.stopWorker(workManager)
        SyncSMSLogWorker.stopWorker(workManager)
        SyncYoutubeSearchWorker.stopWorker(workManager)
        SyncYoutubeWatchWorker.stopWorker(workManager)
    }

    override fun activate() = SyncContactsWorker.startWorker(workManager)

    override fun deactivate() {
        SyncContactsWorker.stopWorker(workManager)
        AnalyzeSentSMSLogWorker.stopWorker(workManager)
    }

    override fun fetchAMTRules() = FetchAMTRulesWorker.startWorker(workManager)

    override suspend fun storeLastAMTState(isActive: Boolean) {
        dataStore.edit { it[AMTStatePreferencesKey] = isActive }
    }

    override fun currentAMTState(): Flow<Boolean> =
        dataStore.data.map { it[AMTStatePreferencesKey] ?: false }

    override suspend fun isCategoryBlocked(category: String): Boolean? =
        amtCategoryRuleDao.isBlocked(category)

    override suspend fun isExceptionBlocked(word: String): Boolean? =
        amtExceptionRuleDao.isBlocked(word)

    override suspend fun getBlockedNumbers(): List<String> =
        blockedCallDao.getAll().map { it.phone }

    override suspend fun getLastSMS(type: SMSType): SystemSMSLog? {
        val messageType = when (type) {
            SMSType.Sent -> Telephony.Sms.MESSAGE_TYPE_SENT
            else -> Telephony.Sms.MESSAGE_TYPE_INBOX
        }
        return runCatching {
            context.contentResolver.query(
                Telephony.Sms.CONTENT_URI,
                arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE),
                "${Telephony.Sms.TYPE} = ?",
                arrayOf(messageType.toString()),
                "${Telephony.Sms.DATE} DESC"
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                val address = cursor.getString(0) ?: ""
                SystemSMSLog(contactName(address), address, cursor.getString(1) ?: "", cursor.getLong(2), type)
            }
        }.getOrNull()
    }

    override suspend fun getLastCallLog(): CallLog? = runCatching {
        context.contentResolver.query(
            android.provider.CallLog.Calls.CONTENT_URI,
            arrayOf(
                android.provider.CallLog.Calls.NUMBER,
                android.provider.CallLog.Calls.CACHED_NAME,
                android.provider.CallLog.Calls.DURATION,
                android.provider.CallLog.Calls.TYPE,
                android.provider.CallLog.Calls.DATE
            ),
            null,
            null,
            "${android.provider.CallLog.Calls.DATE} DESC"
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val type = when (cursor.getInt(3)) {
                android.provider.CallLog.Calls.INCOMING_TYPE -> CallTypeEntity.Incoming
                android.provider.CallLog.Calls.OUTGOING_TYPE -> CallTypeEntity.Outgoing
                android.provider.CallLog.Calls.MISSED_TYPE -> CallTypeEntity.Missed
                android.provider.CallLog.Calls.REJECTED_TYPE -> CallTypeEntity.Rejected
                android.provider.CallLog.Calls.BLOCKED_TYPE -> CallTypeEntity.Blocked
                else -> CallTypeEntity.Unknown
            }
            CallLog(
                number = cursor.getString(0) ?: "",
                name = cursor.getString(1),
                duration = cursor.getInt(2),
                type = type.toCallType(),
                date = cursor.getLong(4)
            )
        }
    }.getOrNull()

    /** The contact's display name for [number], if the phone has one. */
    private fun contactName(number: String): String? = runCatching {
        context.contentResolver.query(
            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
            arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
            null,
            null,
            null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }.getOrNull()

    override suspend fun getLastSentSMSDate(): Long =
        dataStore.data.first()[LastSentSMSDatePreferencesKey] ?: 0L

    override suspend fun setLastSentSMSDate(date: Long) {
        dataStore.edit { it[LastSentSMSDatePreferencesKey] = date }
    }

    override suspend fun storeCallLog(callLog: CallLog) {
        callLogDao.insert(callLog.toCallLogEntity())
        SyncCallLogWorker.startWorker(workManager)
    }

    override suspend fun storeSMSLog(smsLog: SMSLog) {
        smsDao.insert(smsLog.toSMSLogEntity())
        SyncSMSLogWorker.startWorker(workManager)
    }

    override suspend fun storeYoutubeSearch(youtubeSearch: YoutubeSearch) {
        youtubeSearchDao.insert(youtubeSearch.toYoutubeSearchEntity())
        SyncYoutubeSearchWorker.startWorker(workManager)
    }

    override suspend fun storeYoutubeWatch(youtubeWatch: YoutubeWatch) {
        youtubeWatchDao.insert(youtubeWatch.toYoutubeWatchEntity())
        SyncYoutubeWatchWorker.startWorker(workManager)
    }

    override suspend fun getCallLogs(): List<CallLog> = callLogDao.getAll().map { it.toCallLog() }

    override suspend fun getSMSLogs(): List<SMSLog> = smsDao.getAll().map { it.toSmsLog() }

    override suspend fun getYoutubeSearches(): List<YoutubeSearch> =
        youtubeSearchDao.getAll().map { it.toYoutubeSearch() }

    override suspend fun getYoutubeWatches(): List<YoutubeWatch> =
        youtubeWatchDao.getAll().map { it.toYoutubeWatch() }

    override suspend fun removeCallLogs(ids: List<Long>) = callLogDao.remove(ids)

    override suspend fun removeSMSLogs(ids: List<Long>) = smsDao.remove(ids)

    override suspend fun removeYoutubeSearches(ids: List<Long>) = youtubeSearchDao.remove(ids)

    override suspend fun removeYoutubeWatches(ids: List<Long>) = youtubeWatchDao.remove(ids)

    override suspend fun removeAllData() {
        amtCategoryRuleDao.removeAll()
        amtExceptionRuleDao.removeAll()
        blockedCallDao.removeAll()
        callLogDao.removeAll()
        smsDao.removeAll()
        youtubeSearchDao.removeAll()
        youtubeWatchDao.removeAll()
    }

    companion object {
        val AMTStatePreferencesKey: Preferences.Key<Boolean> = booleanPreferencesKey("amt_last_state")
        val LastSentSMSDatePreferencesKey: Preferences.Key<Long> = longPreferencesKey("amt_last_sent_sms_date")
    }
}
