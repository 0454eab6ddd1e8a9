/*
 * Holds the permission setup screen's state as Compose snapshot state and works out which
 * permissions still block the user. checkPermissions loads every permission state from the
 * interactor and refills requirePermissions with the ungranted ones, filtered by
 * showAllPermission. Skips arrive on the shared event bus and either record a type locally or mark
 * background location as denied, whose flow triggers a recheck. Other calls store and reload the
 * open-app-settings flags for both location permissions.
 */
package de.landavel.safes.kid.permission.presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor
import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.permission.domain.manager.DeviceAdminManager
import de.landavel.safes.kid.permission.domain.model.PermissionForceType
import de.landavel.safes.kid.permission.domain.model.PermissionState
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.domain.model.SetupState
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch

class PermissionViewModel @Inject constructor(
  private val interactor: PermissionInteractor,
  private val coreInteractor: CoreInteractor,
  private val universalEventHandler: UniversalEventHandler,
  private val deviceAdminManager: DeviceAdminManager
) :
  BaseViewModel() {

  /**
   * Stays null until set from outside, and while it is null checkPermissions does nothing; true
   * also lists optional permissions, false lists only forced ones.
   */
  var showAllPermission by mutableStateOf<Boolean?>(null)
  var loading by mutableStateOf(true)
  var requirePermissionsGranted by mutableStateOf<Event<Unit>?>(null)
  var skipCandidateItem by mutableStateOf<PermissionType?>(null)

  // Whether the app settings should be opened for the location permission.
  var needToOpenLocationPermissionAppSettings by mutableStateOf<Boolean?>(null)

  // Same as above but for the background location permission.
  var needToOpenBgLocationPermissionAppSettings by mutableStateOf<Boolean?>(null)

  var getNeedsToOpenLocationAppSettingsLoading by mutableStateOf(true)
  var getNeedsToOpenBgLocationAppSettingsLoading by mutableStateOf(true)

  /**
   * Starts with a single PermissionItem.Default entry, which the first completed check clears and
   * replaces.
   */
  var requirePermissions: SnapshotStateList<PermissionItem> = mutableStateListOf(PermissionItem.Default)
  /**
   * Starts with one null element; skipped types are added as PermissionState(type, false) and
   * matched by equality in checkPermissions.
   */
  var checkedOptionalPermission: SnapshotStateList<PermissionState?> = mutableStateListOf(null)

  init {
    interactor.setNeedsPermissionNavigation(true)
    viewModelScope.launch {
      universalEventHandler.universalEventBus.collect {
        when (it.name) {
          "skip_permission" -> {
            // Acts only if the event was not handled before and a skip candidate is set;
            // background location goes through the interactor, and any other type is recorded
            // locally.
            if (it.event.getContentIfNotHandled() != null) {
              if (skipCandidateItem != null) {
                if (skipCandidateItem == PermissionType.BackgroundLocation) {
                  setBackgroundLocationPermissionDenied()
                } else {
                  addToCheckedOptionalPermissions(skipCandidateItem!!)
                }
              }
            }
          }
        }
      }
    }
    viewModelScope.launch {
      // Each emission reruns checkPermissions, which is how a skipped background location
      // permission leaves the list.
      interactor.backgroundLocationPermissionDenied(Unit).collect { checkPermissions() }
    }
  }

  fun setDirectAppSettingsForLocationPermission() {
    // Updates the screen state at once and persists the flag through the interactor, so
    // getNeedsToOpenLocationAppSettings can read it back later.
    needToOpenLocationPermissionAppSettings = true
    interactor.setNeedToOpenLocationAppSettings(Unit)
  }

  fun setDirectAppSettingsForBgLocationPermission() {
    needToOpenBgLocationPermissionAppSettings = true
    interactor.setNeedToOpenBgLocationAppSettings(Unit)
  }

  fun checkPermissions() {
    showAllPermission?.let { showAllPermission ->
      interactor.permissionsState(Unit) { permissionsInfo ->
        requirePermissions.clear()
        when (showAllPermission) {
          true -> {
            // Example: when the pair's second value is false, ungranted background location is
            // kept; any other ungranted type is kept unless an equal entry was recorded as
            // skipped.
            requirePermissions.addAll(permissionsInfo.first.filter { state ->
              (state.type == PermissionType.BackgroundLocation && !permissionsInfo.second && !state.granted) ||
                  (state.type != PermissionType.BackgroundLocation && !state.granted && !checkedOptionalPermission.contains(state))
            }.map { it.type }.toPermissionItems())
          }

          false -> {
            // Only forced, ungranted types stay here, so skipped optional entries need no check;
            // background location follows the same rule as in the true branch.
            requirePermissions.addAll(permissionsInfo.first.filter { state ->
              (state.type == PermissionType.BackgroundLocation && !permissionsInfo.second && !state.granted) ||
                  (state.type.forced == PermissionForceType.Forced && !state.granted)
            }.map { it.type }.toPermissionItems())
          }
        }

        // An empty result posts a new Event, which signals that no required permission is left.
        if (requirePermissions.isEmpty()) {
          requirePermissionsGranted = Event(Unit)
        }
      }.onProgressChanged {
        loading = it
      }
    }
  }

  fun deactivateCore() {
    coreInteractor.changeAppActiveState(AppActiveState.Inactive)
  }

  fun activateCore() {
    // Unlike deactivateCore, this passes errors from the state change to onError.
    coreInteractor.changeAppActiveState(AppActiveState.Active, onError = { onError(it) })
  }

  fun setSetupStateCompleted() {
    interactor.setSetupState(SetupState.Completed)
  }

  fun addToCheckedOptionalPermissions(type: PermissionType) {
    checkedOptionalPermission.add(PermissionState(type, false))
    checkPermissions()
  }

  override fun onCleared() {
    // Clears the flag set in init, so it is on only while this ViewModel lives.
    interactor.setNeedsPermissionNavigation(false)
    super.onCleared()
  }

  val deviceAdminClass get() = deviceAdminManager.getAdminClass()

  // Loads the stored flag for opening the app settings for the location permission.
  fun getNeedsToOpenLocationAppSettings() {
    // The loaded value overwrites the screen state, and the loading flag, which starts as true,
    // follows the call's progress.
    interactor.getNeedToOpenLocationAppSettings(Unit) { needToOpenLocationPermissionAppSettings = it }.onProgressChanged {
      getNeedsToOpenLocationAppSettingsLoading = it
    }
  }

  // Same as above for the background location flag.
  fun getNeedsToOpenBgLocationAppSettings() {
    interactor.getNeedToOpenBgLocationAppSettings(Unit) { needToOpenBgLocationPermissionAppSettings = it }.onProgressChanged {
      getNeedsToOpenBgLocationAppSettingsLoading = it
    }
  }

  fun setBackgroundLocationPermissionDenied() {
    interactor.setBackgroundLocationPermissionDenied(Unit)
  }
}
