package de.landavel.safes.kid.onboarding.data.local.repository

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * This name is what gets stored, so renaming it makes existing values read as false.
 */
internal val OnboardingPreferencesKey = booleanPreferencesKey("onboarding_confirmed")
