/*
 * Declares what the rest of the code may ask about Android permission and setup status, and the
 * flags it may store along the way; each use case in this package wraps one of these calls. Plain
 * checks return a Boolean snapshot. Background-location denial and request status come both as a
 * Flow to collect and as a suspend getter for a single read. Flags that mark a pending trip to the
 * app settings screen are written by suspend setters and read back by matching getters.
 */
package de.landavel.safes.kid.permission.domain.repositoy

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import de.landavel.safes.kid.permission.domain.model.PermissionState
import de.landavel.safes.kid.permission.domain.model.SetupState
import kotlinx.coroutines.flow.Flow

interface PermissionRepository {

    fun permissionState(): List<PermissionState>

    fun isAccessibilityGranted(): Boolean

    fun isDeviceAdmin(): Boolean

    fun isPhonePermissionGranted(): Boolean

    fun isSMSPermissionGranted(): Boolean

    fun isLocationPermissionGranted(): Boolean

    fun isForegroundLocationPermissionGranted(): Boolean

    fun isBatteryOptimizeExcluded(): Boolean

    fun backgroundLocationPermissionRequested(): Flow<Boolean>

    fun setBackgroundLocationPermissionRequested()

    fun backgroundLocationPermissionDenied(): Flow<Boolean>

    suspend fun getBackgroundLocationPermissionRequested(): Boolean

    /**
     * The result is nullable, so callers must handle a missing state.
     */
    suspend fun getBackgroundLocationPermissionState(): PermissionState?

    suspend fun getBackgroundLocationPermissionDenied(): Boolean

    suspend fun setNeedToOpenLocationAppSettings()

    suspend fun getNeedToOpenLocationAppSettings(): Boolean

    suspend fun setNeedToOpenBgLocationAppSettings()

    suspend fun getNeedToOpenBgLocationAppSettings(): Boolean

    fun isInstallUnknownAppsGranted(): Boolean

    fun isContactsPermissionGranted(): Boolean

    fun isDisplayOverAppsEnabled(): Boolean

    fun removeDeviceAdmin()

    /**
     * This is the non-suspending way to pass a setup state; setSetupState below is the suspend
     * variant.
     */
    fun sendSetupState(state: SetupState)

    suspend fun setSetupState(state: SetupState)

    /**
     * These DataStore boolean keys are internal, so only this module sees them. Each key's string
     * names its stored entry, so renaming a string points the key at a different entry.
     */
    companion object {
        internal val NeedsToOpenLocationAppSettingsKey: Preferences.Key<Boolean> = booleanPreferencesKey("need_to_direct_app_settings_for_location")
        internal val NeedsToOpenBgLocationAppSettingsKey: Preferences.Key<Boolean> = booleanPreferencesKey("need_to_direct_app_settings_for_bg_location")
        internal val BackgroundLocationPermissionDeniedKey: Preferences.Key<Boolean> = booleanPreferencesKey("background_location_permission_denied")
    }
}
