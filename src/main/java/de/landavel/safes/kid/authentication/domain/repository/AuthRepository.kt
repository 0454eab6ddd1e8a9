/*
 * Sets out the authentication contract: PIN verification, device pairing, and four boolean
 * onboarding flags. Each flag has a suspend setter and a Flow for watching it. Two of the flags
 * also have suspend one-shot reads. The companion object defines DataStore boolean keys whose
 * names match these flags.
 */
package de.landavel.safes.kid.authentication.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun checkPinCode(pinCode: String): Boolean
    suspend fun pairDevice(pairCode: String, agentId: String): String
    suspend fun setPinCodeFirstVisit()
    fun pinCodeFirstVisit(): Flow<Boolean>
    suspend fun setTermsOfServiceFirstVisit()
    fun termsOfServiceFirstVisit(): Flow<Boolean>
    suspend fun setPairedSuccessfullyConfirm()
    fun pairedSuccessfullyConfirm(): Flow<Boolean>
    /**
     * Reads the current value once, unlike the Flow above it, which keeps emitting changes.
     */
    suspend fun getPairedSuccessfullyConfirmed(): Boolean
    suspend fun getTermsOfServiceFirstVisit(): Boolean
    suspend fun setChooseRoleFirstVisit()
    fun chooseRoleFirstVisit(): Flow<Boolean>

    /**
     * These keys are shared constants, so any code that reads or writes the preferences uses the
     * same key names.
     */
    companion object {
        val pinCodePreferenceKey: Preferences.Key<Boolean> = booleanPreferencesKey("pin_code_state")
        val termsOfServicePreferenceKey: Preferences.Key<Boolean> = booleanPreferencesKey("terms_of_service_state")
        val pairedSuccessfullyConfirm: Preferences.Key<Boolean> =
            booleanPreferencesKey("paired_successfully_confirm_key")
        val chooseRolePreferenceKey: Preferences.Key<Boolean> = booleanPreferencesKey("choose_role_state")
    }

}
