/*
 * Declares how credentials and small flags are read and written: the access and pubnub tokens, a
 * UUID, the first-visit flag and a paired timestamp. The companion holds the DataStore preference
 * keys for these values.
 */
package de.landavel.safes.kid.credential.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

interface CredentialRepository {
    /**
     * Emits the pubnub token as a stream, whereas getPubnubToken reads it once.
     */
    fun pubnubToken(): Flow<String>

    suspend fun mainFirstVisit(): Boolean

    suspend fun setMainFirstVisit(isSet: Boolean)

    suspend fun getAccessToken(): String?

    suspend fun storePubnubToken(token: String)

    suspend fun storeAccessToken(token: String)

    suspend fun getPubnubToken(): String?

    suspend fun getUUID(): String

    suspend fun removeAllTokens()

    suspend fun setPairedTime()

    suspend fun getPairedTime(): Long?

    companion object {
        internal val pubnubTokenPreferenceKey = stringPreferencesKey("pubnub_token")

        internal val userTokenPreferenceKey = stringPreferencesKey("user_token")

        internal val userUUIDPreferenceKey = stringPreferencesKey("user_uuid")

        internal val mainFirstVisitPreferenceKey = booleanPreferencesKey("main_first_visit")

        // Unlike the other keys, this one is public rather than internal, so code outside the
        // module can see it.
        val pairedTime = longPreferencesKey("paired_time")
    }
}
