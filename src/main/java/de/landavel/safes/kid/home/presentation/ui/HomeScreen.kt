package de.landavel.safes.kid.home.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import de.landavel.safes.kid.home.presentation.ui.component.ChatAnnouncement
import de.landavel.safes.kid.home.presentation.ui.component.HomeTopBar
import de.landavel.safes.kid.home.presentation.ui.component.most_used_apps.TodayMostUsedApps
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.ExtraScreenTimeLimit
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.ScheduleIsPaused
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.ScheduleIsPausedAndScreenTimeIsReached
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.ScheduleIsRunning
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.TodayScreenTimeIsReached
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.TodayScreenTimeIsUp
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.TodayScreenTimeLimit
import de.landavel.safes.kid.home.presentation.ui.component.today_screen_time_limit.TodayScreenTimeUsage
import de.landavel.safes.kid.home.presentation.ui.component.weekly_screen_time_average.WeeklyScreenTimeAverage
import de.landavel.safes.kid.home.presentation.ui.component.welcome.FirstWelcome
import de.landavel.safes.kid.home.presentation.ui.component.welcome.Welcome

/**
 * The child's home page: top bar, greeting, chat announcement, today's screen-time state, weekly
 * average and most-used apps. The page data is reloaded each time the screen resumes and on pull
 * to refresh. A [channelId] given at launch opens that chat once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onMessages: () -> Unit,
    onNotifications: () -> Unit,
    onCheckPinCode: () -> Unit,
    finish: () -> Unit,
    channelId: String?,
    onChat: (String) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val canAccessMessaging by viewModel.canAccessMessaging.collectAsState(false)
    val chatAnnouncementVisibility by viewModel.chatAnnouncementVisibility.collectAsState(false)
    val hasNewMessage by viewModel.hasNewMessage.collectAsState(false)
    val hasNotification by viewModel.shouldBeNotifiedForDownloadOfflineDbs.collectAsState(false)
    val isRefreshing by viewModel.isRefreshing().collectAsState()

    BackHandler(onBack = finish)

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refresh()
        viewModel.checkPermissions()
    }

    // Saved with the back stack entry, so coming back from the chat does not open it again.
    var deepLinkHandled by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(channelId) {
        if (channelId != null && !deepLinkHandled) {
            deepLinkHandled = true
            onChat(channelId)
        }
    }

    // The first-visit greeting is shown once; the flag is stored as soon as it has been read.
    LaunchedEffect(viewModel.homeFirstVisit) {
        if (viewModel.homeFirstVisit == true) viewModel.setHomeFirstVisit()
    }

    AppColor { appColors ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = viewModel::refresh,
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.white100),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val childName = viewModel.childName.orEmpty()
                HomeTopBar(
                    onSettingClick = onCheckPinCode,
                    onMessageClick = {
                        viewModel.onMessagingClick()
                        onMessages()
                    },
                    hasNotification = hasNotification,
                    onNotificationClick = onNotifications,
                    hasNotGrantedPermission = viewModel.hasNotGrantedPermission,
                    avatar = viewModel.avatar,
                    childName = childName,
                    chatVisibility = canAccessMessaging,
                    hasNewMessage = hasNewMessage,
                )

                if (canAccessMessaging && chatAnnouncementVisibility) {
                    ChatAnnouncement(onClose = viewModel::setChatAnnouncementVisibility)
                }

                val dayTime = viewModel.dayTime
                when {
                    viewModel.homeFirstVisit == true -> FirstWelcome(childName)
                    viewModel.homeFirstVisit == false && dayTime != null -> Welcome(childName, dayTime)
                }

                Spacer(modifier = Modifier.height(24.dp))

                TodayScreenTime(viewModel.currentDayScreenTimeLimitation)

                Spacer(modifier = Modifier.height(32.dp))

                WeeklyScreenTimeAverage(
                    average = viewModel.weeklyScreenTimeAverage,
                    data = viewModel.weeklyScreenTimeReport,
                )

                TodayMostUsedApps(apps = viewModel.mostUsedApps)
            }
        }
    }
}

/**
 * Today's screen-time card for the current restriction; nothing is shown until it is known.
 */
@Composable
private fun TodayScreenTime(state: CurrentSmartScreenRestrictionType?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        when (state) {
            null -> Unit
            CurrentSmartScreenRestrictionType.InstantBlock -> TodayScreenTimeIsUp()
            CurrentSmartScreenRestrictionType.PausedScheduleWithReachedScreenTime ->
                ScheduleIsPausedAndScreenTimeIsReached()
            is CurrentSmartScreenRestrictionType.RunningSchedule -> ScheduleIsRunning(state)
            is CurrentSmartScreenRestrictionType.PausedSchedule -> ScheduleIsPaused(state)
            is CurrentSmartScreenRestrictionType.ExtraScreenTime -> ExtraScreenTimeLimit(state)
            is CurrentSmartScreenRestrictionType.ReachedScreenTimeRule -> TodayScreenTimeIsReached(state)
            is CurrentSmartScreenRestrictionType.ScreenTimeRule -> TodayScreenTimeLimit(state)
            is CurrentSmartScreenRestrictionType.ScreenTimeUsage -> TodayScreenTimeUsage(state)
        }
    }
}
