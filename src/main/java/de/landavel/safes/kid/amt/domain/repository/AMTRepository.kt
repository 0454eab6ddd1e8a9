package de.landavel.safes.kid.amt.domain.repository

import de.landavel.safes.kid.amt.domain.model.CallLog
import de.landavel.safes.kid.amt.domain.model.SMSLog
import de.landavel.safes.kid.amt.domain.model.SMSType
import de.landavel.safes.kid.amt.domain.model.SystemSMSLog
import de.landavel.safes.kid.amt.domain.model.YoutubeSearch
import de.landavel.safes.kid.amt.domain.model.YoutubeWatch
import kotlinx.coroutines.flow.Flow

/**
 * AMT rules from the server, the phone's calls and SMS, and the call, SMS and YouTube logs the
 * device reports.
 */
interface AMTRepository {

    /** Starts the syncs of logs stored earlier. */
    fun initialize()

    /** Stops every AMT worker. */
    fun terminate()

    /** Starts the contacts sync when monitoring begins. */
    fun activate()

    /** Stops the contacts sync and the sent-SMS analysis. */
    fun deactivate()

    /** Starts FetchAMTRulesWorker (GET rule/amt). */
    fun fetchAMTRules()

    suspend fun storeLastAMTState(isActive: Boolean)

    fun currentAMTState(): Flow<Boolean>

    /** Null when the category has no rule. */
    suspend fun isCategoryBlocked(category: String): Boolean?

    /** Null when the word has no exception. */
    suspend fun isExceptionBlocked(word: String): Boolean?

    suspend fun getBlockedNumbers(): List<String>

    /** The newest SMS of [type] in the phone's SMS store. */
    suspend fun getLastSMS(type: SMSType): SystemSMSLog?

    /** The newest call in the phone's call log. */
    suspend fun getLastCallLog(): CallLog?

    /** Date of the newest sent SMS already analysed. */
    suspend fun getLastSentSMSDate(): Long

    suspend fun setLastSentSMSDate(date: Long)

    /** Each store also starts the matching sync worker. */
    suspend fun storeCallLog(callLog: CallLog)

    suspend fun storeSMSLog(smsLog: SMSLog)

    suspend fun storeYoutubeSearch(youtubeSearch: YoutubeSearch)

    suspend fun storeYoutubeWatch(youtubeWatch: YoutubeWatch)

    suspend fun getCallLogs(): List<CallLog>

    suspend fun getSMSLogs(): List<SMSLog>

    suspend fun getYoutubeSearches(): List<YoutubeSearch>

    suspend fun getYoutubeWatches(): List<YoutubeWatch>

    suspend fun removeCallLogs(ids: List<Long>)

    suspend fun removeSMSLogs(ids: List<Long>)

    suspend fun removeYoutubeSearches(ids: List<Long>)

    suspend fun removeYoutubeWatches(ids: List<Long>)

    suspend fun removeAllData()
}
