/*
 * Domain contract for fetching parent data, reading the name, watching premium status and
 * uninstalling.
 */
package de.landavel.safes.kid.parent.domain.repository

import kotlinx.coroutines.flow.Flow

interface ParentRepository {
    fun getParentAndStoreData()
    suspend fun getParentName(): String
    suspend fun uninstallApp()
    fun parentAccountPremium(): Flow<Boolean>
}
