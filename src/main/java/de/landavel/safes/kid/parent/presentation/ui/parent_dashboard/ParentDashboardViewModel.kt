/*
 * Backs the parent dashboard screen by exposing Compose state, flows and LiveData that the
 * interactors fill in through callbacks. On creation it loads the child and parent names, logs a
 * screen event, and starts two collectors for the life of the view model. One collector uninstalls
 * the app when an "uninstall_confirm" bus event arrives. The other rebuilds the permission list
 * whenever background location denial is reported. Turning protection on goes through the same
 * permission state and is refused while any forced permission is missing. The location-settings
 * flags are read through the getters and set locally before they are persisted.
 */
package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.kid.chromebook.domain.usecase.interactor.ChromeBookInteractor
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor
import de.landavel.safes.kid.network.domain.usecase.interactor.NetworkInteractor
import de.landavel.safes.kid.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.PermissionStatusItemData
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.toPermissionItems
import de.landavel.safes.kid.permission.domain.manager.DeviceAdminManager
import de.landavel.safes.kid.permission.domain.model.PermissionForceType
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ParentDashboardViewModel @Inject constructor(
    private val childInteractor: ChildInteractor,
    private val coreInteractor: CoreInteractor,
    private val permissionInteractor: PermissionInteractor,
    private val parentInteractor: ParentInteractor,
    private val universalEventHandler: UniversalEventHandler,
    private val deviceAdminManager: DeviceAdminManager,
    private val webEngageInteractor: WebEngageInteractor,
    private val networkInteractor: NetworkInteractor,
    private val chromeBookInteractor: ChromeBookInteractor
) : BaseViewModel() {

    var avatar: String? by mutableStateOf(null)

    var childName: String? by mutableStateOf(null)

    var parentName: String by mutableStateOf("")

    /**
     * Only AppActiveState.Active maps to true, so ManuallyInactive and every other state show as
     * inactive.
     */
    val isActive = coreInteractor.activeState(Unit)
        .map { it == AppActiveState.Active}

    /**
     * The list object is never reassigned here, and checkPermissions clears and refills it in
     * place, so observers keep one stable list.
     */
    var permissions = mutableStateListOf<PermissionStatusItemData>()

    var checkPermissionLoading: Boolean by mutableStateOf(false)

    /**
     * A new Event is set each time activation is refused, so repeated refusals still show up as
     * fresh values to the UI.
     */
    var needRequiredPermissionToActivate: Event<Unit>? by mutableStateOf(null)

    val isChromeBook = chromeBookInteractor.isChromeBook(Unit)
        .toLiveData()

    // The local IP address is only looked up on Chromebooks
    val localIpAddress = isChromeBook
        .switchMap {
            // On other devices an empty liveData builder is returned, so localIpAddress never
            // emits a value there.
            if (it)
                networkInteractor.getDeviceLocalIpAddress(Unit).toLiveData()
            else
                liveData { }
        }

    var needToOpenLocationPermissionAppSettings: Boolean? by mutableStateOf(null)

    var needToOpenBgLocationPermissionAppSettings: Boolean? by mutableStateOf(null)

    /**
     * Starts as true so the UI treats the value as loading until the progress callback of
     * getNeedsToOpenLocationAppSettings reports otherwise.
     */
    var getNeedsToOpenLocationAppSettingsLoading: Boolean by mutableStateOf(true)

    var getNeedsToOpenBgLocationAppSettingsLoading: Boolean by mutableStateOf(true)

    init {
        getChild()
        loadParentName()

        webEngageInteractor.logEvent("parent_mode_select")

        viewModelScope.launch {
            // Because && short-circuits, contentIfNotHandled is only read for events whose name
            // matches, and uninstall runs only when it returns non-null.
            universalEventHandler.universalEventBus.collect { universalEvent ->
                if (universalEvent.name == "uninstall_confirm" &&
                    universalEvent.event.contentIfNotHandled != null) {
                    uninstallApplication()
                }
            }
        }

        viewModelScope.launch {
            // Every emission rebuilds the whole permission list, not just the background location
            // entry.
            permissionInteractor.backgroundLocationPermissionDenied(Unit)
                .collect {
                    checkPermissions()
                }
        }
    }

    fun getNeedsToOpenLocationAppSettings() {
        permissionInteractor.getNeedToOpenLocationAppSettings(Unit) { needToOpenLocationPermissionAppSettings = it }
            .onProgressChanged { getNeedsToOpenLocationAppSettingsLoading = it }
    }

    fun getNeedsToOpenBgLocationAppSettings() {
        permissionInteractor.getNeedToOpenBgLocationAppSettings(Unit) { needToOpenBgLocationPermissionAppSettings = it }
            .onProgressChanged { getNeedsToOpenBgLocationAppSettingsLoading = it }
    }

    fun setDirectAppSettingsForLocationPermission() {
        // The local flag is set to true before the interactor call, so the UI reacts without
        // reloading the stored value.
        needToOpenLocationPermissionAppSettings = true
        permissionInteractor.setNeedToOpenLocationAppSettings(Unit)
    }

    fun setDirectAppSettingsForBgLocationPermission() {
        needToOpenBgLocationPermissionAppSettings = true
        permissionInteractor.setNeedToOpenBgLocationAppSettings(Unit)
    }

    fun changeActivationState(active: Boolean) {
        if (active) {
            permissionInteractor.permissionsState(Unit) {
                // For example, if one forced permission is granted and another is denied, the list
                // holds only the denied one, so the event fires and the active state is left
                // unchanged.
                val forcedToActivateNotGranted = it.first.filter { permissionState ->
                    permissionState.type.forced == PermissionForceType.Forced && !permissionState.granted
                }
                if (forcedToActivateNotGranted.isNotEmpty()) {
                    needRequiredPermissionToActivate = Event(Unit)
                } else {
                    coreInteractor.changeAppActiveState(AppActiveState.Active)
                }
            }
        } else {
            // Deactivation needs no permission check and always logs the "unprotect_device" event.
            coreInteractor.changeAppActiveState(AppActiveState.ManuallyInactive)

            webEngageInteractor.logEvent("unprotect_device")
        }
    }

    private fun getChild() {
        childInteractor.getChild(Unit) {
            // Only the first character is title-cased, so "anna" becomes "Anna". An empty name
            // stays empty, and a null child sets both childName and avatar to null.
            childName = it?.name?.let { name ->
                if (name.isNotEmpty()) {
                    val firstChar = name[0]
                    val titleChar = if (firstChar.isLowerCase())
                        // Title case uses the default locale and runs only for lowercase first
                        // characters; other characters are kept as they are.
                        firstChar.titlecase(Locale.getDefault())
                    else
                        firstChar.toString()
                    return@let  titleChar + name.substring(1)
                }
                return@let name
            }
            avatar = it?.avatar
        }
    }

    private fun loadParentName() {
        parentInteractor.getName(Unit) {
            parentName = it
        }
    }

    fun checkPermissions() {
        permissionInteractor.permissionsState(Unit) {
            // If no Location entry exists, granted is null and core functionalities are not
            // invalidated, which is the same result as a denial.
            val locationPermissionGranted = it.first.find { permissionState ->
                permissionState.type == PermissionType.Location
            }?.granted
            locationPermissionGranted?.let { granted ->
                if (granted) {
                    coreInteractor.invalidateRequiredCoreFunctionalities(Unit)
                }
            }

            // The list is cleared inside the callback, right before the refill, so it never mixes
            // entries from two checks.
            permissions.clear()

            val filteredPermissions = it.first.filter {
                // LocationProvider entries are dropped, so they never appear as dashboard items
                // even though they are part of the state.
                it.type != PermissionType.LocationProvider
            }

            permissions.addAll(filteredPermissions.toPermissionItems())
        }
            .onProgressChanged {
                checkPermissionLoading = it
            }
    }

    /**
     * Called from the bus collector when an uninstall confirmation arrives.
     */
    internal fun uninstallApplication() {
        parentInteractor.uninstall(Unit)
    }

    fun getAdminClass() = deviceAdminManager.getAdminClass()

    /**
     * Only a Location grant logs an analytics event; every other type falls through with no
     * action.
     */
    fun permissionGrant(permission: PermissionType) {
        when (permission) {
            PermissionType.Location -> {
                webEngageInteractor.logEvent("grant_location_access")
            }
            else -> {
                // no analytic event
            }
        }
    }
}
