/*
 * Backs a child's home screen with Compose state. Its init block fires one-time fetches through
 * interactors, and refresh() reloads the screen data after a one-second pause. Results arrive in
 * callbacks that write into mutable state fields and snapshot lists. Four of the loaders report
 * progress through onProgressChanged, which sets a private flag and recomputes the shared
 * refreshing StateFlow. Chat and messaging status come straight from interactor flows.
 */
package de.landavel.safes.kid.home.presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import de.landavel.safes.kid.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.application.domain.model.ApplicationWeekUsage
import de.landavel.safes.kid.application.domain.model.MostUsedApplication
import de.landavel.safes.kid.application.domain.usecase.interactor.ApplicationInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.base.util.TimeUtil
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import de.landavel.safes.kid.home.domain.model.DayTime
import de.landavel.safes.kid.home.domain.usecase.interactor.HomeInteractor
import de.landavel.safes.kid.location.domain.usecase.interactor.LocationInteractor
import de.landavel.safes.kid.notification.domain.usecase.interactor.FCMInteractor
import de.landavel.safes.kid.notification.domain.usecase.interactor.NotificationInteractor
import de.landavel.safes.kid.offline_database.domain.usecase.interactor.OfflineDbInteractor
import de.landavel.safes.kid.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.domain.usecase.interactor.PermissionInteractor
import de.landavel.safes.kid.smart_screen.domain.usecase.interactor.SmartScreenInteractor

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val interactor: HomeInteractor,
    private val childInteractor: ChildInteractor,
    private val parentInteractor: ParentInteractor,
    private val smartScreenInteractor: SmartScreenInteractor,
    private val applicationInteractor: ApplicationInteractor,
    private val permissionInteractor: PermissionInteractor,
    private val webEngageInteractor: WebEngageInteractor,
    private val locationInteractor: LocationInteractor,
    private val chatInteractor: ChatInteractor,
    private val offlineDbInteractor: OfflineDbInteractor,
    private val notificationInteractor: NotificationInteractor,
    private val accessInteractor: AccessInteractor,
    private val fcmInteractor: FCMInteractor
) : BaseViewModel() {
    /**
     * Written together with childName from the getChild callback; it stays null until that
     * callback runs or when the child is null.
     */
    var avatar by mutableStateOf<String?>(null)

    var childName by mutableStateOf<String?>(null)

    /**
     * Shows "-" until the first week-usage callback replaces it with a formatted duration.
     */
    var weeklyScreenTimeAverage by mutableStateOf("-")
    var dayTime by mutableStateOf<DayTime?>(null)

    var currentDayScreenTimeLimitation by
        mutableStateOf<CurrentSmartScreenRestrictionType?>(null)

    /**
     * Cleared and refilled on every callback rather than reassigned, so the UI keeps observing the
     * same list instance.
     */
    var weeklyScreenTimeReport: SnapshotStateList<ApplicationWeekUsage> = mutableStateListOf()

    var mostUsedApps: SnapshotStateList<MostUsedApplication> = mutableStateListOf()

    /**
     * Stays null until getHomeVisit's callback runs, and that call happens only through
     * getHomePageData, not in init.
     */
    var homeFirstVisit by mutableStateOf<Boolean?>(null)

    /**
     * True when any permission other than LocationProvider is not granted, as computed by
     * checkPermissions.
     */
    var hasNotGrantedPermission by mutableStateOf(false)

    var loading by mutableStateOf(false)

    /**
     * Holds the latest refresh coroutine, so a new refresh can cancel it and the finally block can
     * tell whether its own job is still the current one.
     */
    private var refreshJob: Job? = null

    private val _isRefreshing = MutableStateFlow(false)

    /**
     * There is one progress flag per loader, and updateRefreshing ORs them, so _isRefreshing stays
     * true while any of the four loaders reports progress.
     */
    private var _mostUsedAppsLoading = false
    private var _weekScreenUsageLoading = false
    private var _currentDayScreenUsageLoading = false
    private var _dayTimeLoading = false

    private val _chatAnnouncementVisibility: Flow<Boolean> =
        interactor.chatAnnouncementVisibility(Unit)
    /**
     * transformLatest re-emits each value unchanged, so this flow mirrors the interactor flow.
     */
    val chatAnnouncementVisibility = _chatAnnouncementVisibility
        .transformLatest { emitAll(flowOf(it)) }

    val hasNewMessage = chatInteractor.hasNewMessage(Unit)

    private val _canAccessMessaging: Flow<Boolean?> = interactor.messagingAccess(Unit)
    /**
     * Nulls are dropped first, so the comparison only ever sees true or false, and nothing is
     * emitted before the first non-null value.
     */
    val canAccessMessaging = _canAccessMessaging
        .filterNotNull()
        .transformLatest {
            emitAll(flowOf(it == true))
        }

    var shouldBeNotifiedForDownloadOfflineDbs: Flow<Boolean> =
        notificationInteractor.shouldBeNotifiedForDownloadOfflineDbs(Unit)

    /**
     * Read-only view, written by updateRefreshing and forced to false when the current refresh job
     * ends.
     */
    fun isRefreshing(): StateFlow<Boolean> = _isRefreshing

    private fun updateRefreshing() {
        _isRefreshing.value =
            _mostUsedAppsLoading || _weekScreenUsageLoading ||
                    _currentDayScreenUsageLoading || _dayTimeLoading
    }

    init {
        // These calls run once per instance; usage, smart screen state and home-visit data are not
        // loaded here but only through getHomePageData.
        fcmInteractor.refreshToken(Unit)
        getChild()
        childInteractor.fetchChild(Unit)
        parentInteractor.fetchParent(Unit)
        accessInteractor.fetchAppAccess(Unit)
        locationInteractor.fetchLocationConfig(Unit)
        fetchChannelsLastSeen()
        checkForUpdateOfflineDb()
    }

    private fun checkForUpdateOfflineDb() {
        offlineDbInteractor.checkForUpdateOfflineDb(Unit)
    }

    private fun getHomeVisit() {
        interactor.getHomeFirstVisit(Unit) { homeFirstVisit = it }
    }

    fun setChatAnnouncementVisibility() {
        interactor.setChatAnnouncementVisibility(Unit)
    }

    private fun fetchDayTime() {
        interactor.getDayTime(Unit) {
            dayTime = it
        }
            .onProgressChanged {
                _dayTimeLoading = it
                updateRefreshing()
            }
    }

    fun setHomeFirstVisit() {
        interactor.setHomeFirstVisit(Unit)
    }

    private fun fetchMostUsedApps() {
        applicationInteractor.getMostUsedApps(Unit) {
            // Clearing before adding replaces the previous result instead of appending to it.
            mostUsedApps.clear()
            mostUsedApps.addAll(it)
        }
            .onProgressChanged {
                _mostUsedAppsLoading = it
                updateRefreshing()
            }
    }

    fun checkPermissions() {
        permissionInteractor.permissionsState(Unit) { (permissions) ->
            hasNotGrantedPermission = permissions.filterNot {
                it.type == PermissionType.LocationProvider
            }.any { it.granted.not() }
        }
    }

    private fun getWeekScreenUsage() {
        applicationInteractor.getWeekWeekScreenUsage(Unit) {
            weeklyScreenTimeReport.clear()
            weeklyScreenTimeReport.addAll(it)

            // Average only over days that have any usage
            val usedDayTotals = it.map { day -> day.totalUsage }.filter { total -> total.toInt() != 0 }
            // For example, totals 0, 3600, 0, 1800 average to 2700 over two days; if every day is
            // zero the list is empty, average() returns NaN, and 0 is formatted instead.
            val mean = usedDayTotals.average()
            weeklyScreenTimeAverage =
                TimeUtil.toDuration(if (mean.isNaN()) 0 else mean.toInt())
        }
            .onProgressChanged {
                _weekScreenUsageLoading = it
                updateRefreshing()
            }
    }

    private fun getSmartScreenLimitation() {
        interactor.getCurrentSmartScreenState(Unit) {
            currentDayScreenTimeLimitation = it
        }
            .onProgressChanged {
                _currentDayScreenUsageLoading = it
                updateRefreshing()
            }
    }

    private fun getChild() {
        childInteractor.getChild(Unit) { child ->
            childName = child?.name?.let {
                // Only a lowercase first character is title-cased, using the default locale, so
                // "anna" becomes "Anna"; empty names are kept as they are, and a null child or
                // name leaves childName null.
                if (it.isEmpty()) it else it.replaceFirstChar { s ->
                    if (s.isLowerCase()) s.titlecase(
                        Locale.getDefault()
                    ) else {
                        s.toString()
                    }
                }
            }
            // A null child clears the avatar as well as the name.
            avatar = child?.avatar
        }
    }

    fun onMessagingClick() {
        // Logs a fixed event name and does nothing else.
        webEngageInteractor.logEvent("messaging_select")
    }

    fun refresh() {
        // Cancelling the previous job interrupts its delay, so rapid calls restart the one-second
        // wait and only the last call in a burst reaches getHomePageData.
        refreshJob?.cancel()
        refreshJob = null
        // loading goes true at once and is cleared only in the finally block of the job that is
        // still current.
        loading = true

        refreshJob = viewModelScope.launch {
            try {
                delay(1000)
                getHomePageData()
            } finally {
                // This runs whether the job completes or is cancelled during the delay; the flags
                // are reset only if no newer refresh has replaced this job.
                if (refreshJob === coroutineContext[Job]) {
                    _isRefreshing.value = false
                    loading = false
                }
            }
        }
    }

    /**
     * Public, so calling it directly reloads the data without touching loading or the refresh job;
     * it starts the four progress-tracked loaders and then the home-visit, Pubnub and unread-count
     * calls.
     */
    fun getHomePageData() {
        getSmartScreenLimitation()
        fetchMostUsedApps()
        getWeekScreenUsage()
        fetchDayTime()
        getHomeVisit()
        maybeInitializePubnub()
        getUnreadMessagesCount()
    }

    private fun getUnreadMessagesCount() {
        chatInteractor.fetchChannelsUnreadMessagesCount(Unit)
    }

    private fun fetchChannelsLastSeen() {
        chatInteractor.fetchChannelsLastSeen(Unit)
    }

    /**
     * Public and also called on every getHomePageData, so the interactor sees it on each reload.
     */
    fun maybeInitializePubnub() {
        chatInteractor.maybeInitializePubnub(Unit)
    }
}
