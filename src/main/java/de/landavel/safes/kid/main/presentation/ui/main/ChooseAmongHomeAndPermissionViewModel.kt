/*
 * Holds the Compose state a screen uses to choose between home and the permission flow. The init
 * blocks read the first-visit flag, resetting it once seen, and track whether the app is manually
 * inactive. checkHomeState then derives needPermission from the permission states, using the
 * current manuallyInactive value, and mirrors progress into loading. The update and
 * offline-database notification flows are exposed for the UI to collect, and deactivateWatchDog
 * forwards to the watchdog interactor.
 */
package de.landavel.safes.kid.main.presentation.ui.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor
import de.landavel.safes.kid.credential.domain.usecase.interactor.CredentialInteractor
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor
import de.landavel.safes.kid.permission.domain.model.PermissionForceType
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor
import de.landavel.safes.kid.watchdog.domain.usecase.interactor.WatchdogInteractor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ChooseAmongHomeAndPermissionViewModel
@Inject
constructor(
    private val permissionInteractor: PermissionInteractor,
    private val interactor: CredentialInteractor,
    private val coreInteractor: CoreInteractor,
    private val updateInteractor: UpdateInteractor,
    private val watchdogInteractor: WatchdogInteractor,
    private val notificationInteractor: NotificationInteractor
) : BaseViewModel() {

  // Stays null until the first-visit callback delivers a value, so the UI can tell "not known yet"
  // apart from false.
  var isFirstVisit: Boolean? by mutableStateOf(null)

  // Null until checkHomeState gets a result; true sends the user to the permission screen.
  var needPermission: Boolean? by mutableStateOf(null)

  var manuallyInactive: Boolean by mutableStateOf(false)

  var loading: Boolean by mutableStateOf(true)

  // distinctUntilChanged drops repeated equal values, so collectors see only changes.
  val hasUpdate: Flow<Boolean> = updateInteractor.hasUpdate(Unit).distinctUntilChanged()

  var shouldBeNotifiedForDownloadOfflineDbs: Flow<Boolean> =
      notificationInteractor.shouldBeNotifiedForDownloadOfflineDbs(Unit)

  init {
    interactor.mainFirstVisit(Unit) {
      isFirstVisit = it
      // Stores false once a first visit is seen, so later reads of the flag return false.
      if (it) interactor.setMainFirstVisit(false)
    }
  }

  init {
    viewModelScope.launch {
      coreInteractor.activeState.execute(Unit).collect {
        // checkHomeState reads this value inside its callback, and it stays false until
        // activeState first emits.
        manuallyInactive = (it == AppActiveState.ManuallyInactive)
      }
    }
  }

  fun checkHomeState() {
    permissionInteractor
        .permissionsState(Unit) {
          // Example: a denied forced permission with manuallyInactive false gives true; the same
          // state with manuallyInactive true gives false.
          val (permissions, backgroundLocationActive) = it
          // A denied forced permission, or a denied background location while it is not active,
          // requires the permission screen unless the app was deactivated manually.
          needPermission =
              permissions.firstOrNull { check ->
                (check.type.forced == PermissionForceType.Forced && !check.granted) ||
                    (check.type == PermissionType.BackgroundLocation && !backgroundLocationActive &&
                        !check.granted)
              } != null && !manuallyInactive
        }
        .onProgressChanged { loading = it }
  }

  fun deactivateWatchDog() { watchdogInteractor.deactivateWatchDog(Unit) }
}
