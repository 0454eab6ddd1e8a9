/*
 * Reads a possible access token and clears the Ex preferences, DataStore and database.
 */
package de.landavel.safes.kid.compatibility.domain.repository

interface CompatibilityRepository {
    fun getPossibleAccessToken(): String?
    suspend fun clearExAppPreferenceDataStore()
    fun clearExSharedPreference()
    suspend fun removeExDatabase()
}
