/*
 * Keeps four onboarding flags in the DataStore preferences and sends two JSON POST requests
 * through the injected Ktor client, one to pair the device and one to check a PIN. Each flag has a
 * setter that writes a fixed value, a Flow that re-emits only when that flag's value changes, and
 * for two flags a suspend getter that reads one snapshot. The terms-of-service and
 * paired-confirmation flags default to false when unset.
 */
package de.landavel.safes.kid.authentication.data.repository

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.kid.authentication.data.remote.model.CheckPinCodeRequest
import de.landavel.safes.kid.authentication.data.remote.model.CheckPinCodeResponse
import de.landavel.safes.kid.authentication.data.remote.model.DevicePairRequest
import de.landavel.safes.kid.authentication.data.remote.model.DevicePairResponse
import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.BuildConfig
import de.landavel.safes.kid.child.data.local.dao.ChildDao
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AuthRepositoryImpl @Inject constructor(
    private val chromeBookRepository: ChromeBookRepository,
    private val childDao: ChildDao,
    private val dataStore: DataStore<Preferences>,
    private val client: HttpClient,
) : AuthRepository {

    override suspend fun setTermsOfServiceFirstVisit() {
        // The edit runs as one atomic transaction, and the flows below emit the new value once it
        // is committed.
        dataStore.edit { preferences ->
            preferences[AuthRepository.termsOfServicePreferenceKey] = true
        }
    }

    override fun termsOfServiceFirstVisit(): Flow<Boolean> {
        // An unset key maps to false. distinctUntilChanged stops repeat emissions when other
        // preferences in the same store change.
        return dataStore.data.map { preferences ->
            preferences[AuthRepository.termsOfServicePreferenceKey] ?: false
        }.distinctUntilChanged()
    }

    override suspend fun pairDevice(pairCode: String, agentId: String): String {
        // The Chromebook check comes first, so a Chromebook build with NonStoreApp set still
        // reports "chromeos". Only devices that are not Chromebooks reach the NonStoreApp branch.
        val deviceType = when {
            chromeBookRepository.isChromeBook() -> "chromeos"
            BuildConfig.NonStoreApp -> "android-s"
            else -> "android"
        }
        // The device name joins the brand and model with a space, for example "Brand Model".
        val body = DevicePairRequest(
            pairCode = pairCode,
            platform = deviceType,
            agentId = agentId,
            deviceName = "${Build.BRAND} ${Build.MODEL}",
        )
        // The JSON response is deserialized into DevicePairResponse. Only its token is returned,
        // and nothing is stored here.
        val response = client.post {
            url { path("auth/pair") }
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body<DevicePairResponse>()
        return response.token
    }

    /**
     * This flag and the choose-role flag are inverted compared with the other two: they read true
     * until set, and their setters write false.
     */
    override fun pinCodeFirstVisit(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[AuthRepository.pinCodePreferenceKey] ?: true
        }.distinctUntilChanged()
    }

    override suspend fun setPinCodeFirstVisit() {
        dataStore.edit { preferences ->
            preferences[AuthRepository.pinCodePreferenceKey] = false
        }
    }

    override fun chooseRoleFirstVisit(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[AuthRepository.chooseRolePreferenceKey] ?: true
        }.distinctUntilChanged()
    }

    override suspend fun setChooseRoleFirstVisit() {
        dataStore.edit { preferences ->
            preferences[AuthRepository.chooseRolePreferenceKey] = false
        }
    }

    override suspend fun checkPinCode(pinCode: String): Boolean {
        // The result is taken directly from the server's isVerified field, with no local check of
        // the PIN.
        val response = client.post {
            url { path("verify-pincode") }
            contentType(ContentType.Application.Json)
            setBody(CheckPinCodeRequest(pinCode = pinCode))
        }.body<CheckPinCodeResponse>()
        return response.isVerified
    }

    override suspend fun setPairedSuccessfullyConfirm() {
        dataStore.edit { preferences ->
            preferences[AuthRepository.pairedSuccessfullyConfirm] = true
        }
    }

    override fun pairedSuccessfullyConfirm(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[AuthRepository.pairedSuccessfullyConfirm] ?: false
        }.distinctUntilChanged()
    }

    override suspend fun getTermsOfServiceFirstVisit(): Boolean {
        // firstOrNull suspends until the current preferences are read and takes that one snapshot.
        // An unset key gives false, so the trailing true applies only if the data flow ends
        // without emitting.
        return dataStore.data.map { preferences ->
            preferences[AuthRepository.termsOfServicePreferenceKey] ?: false
        }.firstOrNull() ?: true
    }

    override suspend fun getPairedSuccessfullyConfirmed(): Boolean {
        // This reads one snapshot in the same way as the terms getter, but here both the unset key
        // and an empty flow give false.
        return dataStore.data.map { preferences ->
            preferences[AuthRepository.pairedSuccessfullyConfirm] ?: false
        }.firstOrNull() ?: false
    }
}
