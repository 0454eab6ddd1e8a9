/*
 * Exposes offline-database, app-update and connectivity state to the notifications screen as
 * flows, and forwards the screen's actions to the update and notification use cases. Each flow
 * property is built once, when the view model is constructed, by invoking a use case with Unit;
 * nothing is collected here, so collection is left to the screen. Construction also logs one
 * analytics event.
 */
package de.landavel.safes.kid.notification.presentation.notification

import android.net.Uri

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.usecase.interactor.OfflineDbInteractor
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class NotificationsViewModel @Inject constructor(
    private val interactor: NotificationInteractor,
    private val updateInteractor: UpdateInteractor,
    private val offlineDbInteractor: OfflineDbInteractor,
    webEngageInteractor: WebEngageInteractor
) : BaseViewModel() {
    
    /**
     * The flow comes straight from the use case; the meaning of the Int in each pair is defined
     * there.
     */
    val offlineSafeSearchDatabasesDownloadState: Flow<Pair<OfflineDatabaseDownloadState, Int>> =
        interactor.offlineSafeSearchDatabasesState(Unit)
    
    val offlineWebFilterDatabasesDownloadState: Flow<Pair<OfflineDatabaseDownloadState, Int>> =
        interactor.offlineWebFilterDatabasesState(Unit)
    
    /**
     * Emits null as well as real states, so collectors must handle the null case.
     */
    val appUpdateDownloadState: Flow<AppUpdateDownloadState?> =
        updateInteractor.appUpdateDownloadState(Unit)
    
    /**
     * Each value is wrapped in a one-element flow and flattened again, so collectors see the same
     * Booleans, in the same order, as the upstream emits.
     */
    val networkConnected: Flow<Boolean> =
        offlineDbInteractor.networkConnected(Unit)
            .flatMapLatest { flowOf(it) }
    
    init {
        // Runs once per view-model instance, so the event is logged each time a new one is
        // created.
        webEngageInteractor.logEvent("notification_select")
    }
    
    fun setNotificationFirstVisit() {
        interactor.setNotificationFirstVisit(Unit)
    }
    
    fun retryDownloadUpdate(versionCode: Int) {
        updateInteractor.retryDownloadFailedUpdate(versionCode)
    }
    
    /**
     * Returns null when the use case has no URI string, and also when the lookup or the parse
     * throws, since runCatching turns any exception into null instead of passing it on.
     */
    fun getApkUri(versionCode: Int): Uri? {
        return runCatching {
            updateInteractor.getUpdateApkUri(versionCode)?.let { Uri.parse(it) }
        }.getOrNull()
    }
}
