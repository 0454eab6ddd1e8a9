/*
 * Reads and records the onboarding first-visit flag, both once and as a flow.
 */
package de.landavel.safes.kid.onboarding.domain.repository

import kotlinx.coroutines.flow.Flow

interface OnboardingRepository {

    suspend fun getOnboardingFirstVisit(): Boolean

    fun onboardingFirstVisit(): Flow<Boolean>

    suspend fun setOnboardingFirstVisit()
}
