/*
 * Main screen view model that keeps its screen state in Compose state fields. At creation it reads
 * the first-visit flag, sets it when true, and starts following the app active state.
 * checkHomeState derives needPermission from the permission states and manuallyInactive, so its
 * result depends on which active state has arrived by then.
 */
package de.landavel.safes.kid.main.presentation.ui.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.usecase.interactor.CoreInteractor
import de.landavel.safes.kid.main.domain.usacase.interactor.MainInteractor
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@HiltViewModel
class MainScreenViewModel @Inject constructor(
    private val permissionInteractor: PermissionInteractor,
    private val interactor: MainInteractor,
    private val coreInteractor: CoreInteractor,
    private val notificationInteractor: NotificationInteractor,
    private val updateInteractor: UpdateInteractor
) : BaseViewModel() {

    /**
     * Null until the first-visit read returns.
     */
    var isFirstVisit by mutableStateOf<Boolean?>(null)
    /**
     * Null until a checkHomeState result arrives.
     */
    var needPermission by mutableStateOf<Boolean?>(null)
    var manuallyInactive by mutableStateOf(false)
    var shouldBeNotifiedForDownloadOfflineDbs = notificationInteractor
        .shouldBeNotifiedForDownloadOfflineDbs(Unit)
    /**
     * Equal values in a row are dropped, so true, true, false reaches collectors as true, false.
     */
    val hasUpdate: Flow<Boolean> = updateInteractor.hasUpdate(Unit)
        .distinctUntilChanged()

    init {
        invoke(interactor.mainFirstVisit) {
            isFirstVisit = it
            // The flag is set only when it read true, and isFirstVisit keeps the value read before
            // that write.
            if (it) {
                invoke(interactor.setMainFirstVisit)
            }
        }

        // This collection runs for as long as viewModelScope lives.
        viewModelScope.launch {
            coreInteractor.activeState.execute(Unit)
                .collect {
                    manuallyInactive = it == AppActiveState.ManuallyInactive
                }
        }
    }

    fun checkHomeState() {
        invoke(permissionInteractor.permissionsState) {
            // True if any forced permission is not granted and the app is not manually inactive;
            // an empty list gives false.
            needPermission = it.any { it.type.forced && !it.granted } && !manuallyInactive
        }
    }
}
