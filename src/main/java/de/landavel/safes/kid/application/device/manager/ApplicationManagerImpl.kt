package de.landavel.safes.kid.application.device.manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.accessibility.service.AccessibilityEventListener
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager
import de.landavel.safes.kid.application.data.remote.worker.SyncApplicationUsageHistoryWorker
import de.landavel.safes.kid.application.device.receiver.ApplicationChangeListener
import de.landavel.safes.kid.application.device.receiver.EndOfDayBroadcastReceiver
import de.landavel.safes.kid.application.device.receiver.OnClockChangeListener
import de.landavel.safes.kid.application.device.receiver.PackageBroadcastReceiver
import de.landavel.safes.kid.application.domain.manager.ApplicationManager
import de.landavel.safes.kid.application.domain.model.ApplicationAnalyzeResult
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import de.landavel.safes.kid.application.domain.model.ApplicationInfo
import de.landavel.safes.kid.application.domain.usecase.interactor.ApplicationInteractor
import de.landavel.safes.kid.application.presentation.ui.access_blocker.ApplicationAccessBlockerActivity
import de.landavel.safes.kid.application.presentation.ui.blocker.ApplicationBlockerActivity
import de.landavel.safes.kid.instant_block.domain.usecase.interactor.InstantBlockInteractor
import de.landavel.safes.kid.smart_screen.domain.usecase.interactor.SmartScreenInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Enforces the app rules on the device. It learns the foreground app from the accessibility
 * events, records its usage, asks [ApplicationInteractor.analyzeApplication] and shows
 * [ApplicationBlockerActivity] when the app is blocked, or arms a timer for when its remaining
 * time (or the time to the next schedule) runs out. Rule and instant-block changes analyze the
 * foreground app again. Package and clock broadcasts keep the app inventory and the day's usage
 * up to date; what reaches the server is gated by the subscription's access.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ApplicationManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accessibilityManager: AccessibilityManager,
    private val applicationInteractor: ApplicationInteractor,
    private val smartScreenInteractor: SmartScreenInteractor,
    private val instantBlockInteractor: InstantBlockInteractor,
    private val workManager: WorkManager,
    private val accessRepository: AccessRepository
) : ApplicationManager, AccessibilityEventListener, ApplicationChangeListener, OnClockChangeListener {

    /**
     * One event at a time, in the order they arrive.
     */
    private var scope: CoroutineScope? = null
    private var delayedBlockJob: Job? = null
    private var packageReceiver: PackageBroadcastReceiver? = null
    private var endOfDayReceiver: EndOfDayBroadcastReceiver? = null

    @Volatile
    private var foregroundPackageId: String? = null

    @Volatile
    private var appAccess: AppAccess = AppAccess.DefaultAppAccess

    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        scope?.launch(block = block)
    }

    override fun activate() {
        if (scope != null) return
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
        accessibilityManager.register(this)

        packageReceiver = PackageBroadcastReceiver(this).also {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                addDataScheme("package")
            }
            ContextCompat.registerReceiver(context, it, filter, ContextCompat.RECEIVER_EXPORTED)
        }
        endOfDayReceiver = EndOfDayBroadcastReceiver(this).also {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            }
            ContextCompat.registerReceiver(context, it, filter, ContextCompat.RECEIVER_EXPORTED)
        }

        launch { applicationInteractor.removeUnusedUsageHistories(Unit) }
        launch {
            accessRepository.appAccess().distinctUntilChanged().collect { access ->
                val syncStarted = appAccess.deviceApp.syncApp
                appAccess = access
                if (access.deviceApp.syncApp && !syncStarted) {
                    applicationInteractor.syncApplications(Unit)
                }
            }
        }
        launch {
            merge(
                applicationInteractor.smartAppRuleChange(Unit),
                smartScreenInteractor.smartScreenRuleChange(Unit),
                smartScreenInteractor.scheduleRuleChange(Unit),
                instantBlockInteractor.instantBlockState(Unit),
            ).collect {
                foregroundPackageId?.let { analyze(it) }
            }
        }
    }

    override fun deactivate() {
        accessibilityManager.unregister(this)
        packageReceiver?.let { runCatching { context.unregisterReceiver(it) } }
        endOfDayReceiver?.let { runCatching { context.unregisterReceiver(it) } }
        packageReceiver = null
        endOfDayReceiver = null
        val stoppedScope = scope ?: return
        scope = null
        // The open usage is closed before the scope goes away
        stoppedScope.launch {
            applicationInteractor.endAllApplicationUsageHistories(Unit)
            stoppedScope.cancel()
        }
    }

    override fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent) {
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val packageId = (event.packageName ?: node.packageName)?.toString() ?: return
        if (packageId == foregroundPackageId) return
        foregroundPackageId = packageId
        launch { onForegroundChanged(packageId) }
    }

    private suspend fun onForegroundChanged(packageId: String) {
        applicationInteractor.updateApplicationUsage(packageId)
        if (applicationInteractor.isAvailableForAnalyze(packageId) == true) {
            applicationInteractor.storeApplicationUsageHistory(packageId)
        }
        if (appAccess.smartAppRule.sendReport) {
            SyncApplicationUsageHistoryWorker.startWorker(workManager)
        }
        analyze(packageId)
    }

    /**
     * Blocks the app now, or arms a block for when the first of its remaining usage time and
     * the time to the next schedule runs out.
     */
    private suspend fun analyze(packageId: String) {
        delayedBlockJob?.cancel()
        val result = applicationInteractor.analyzeApplication(packageId) ?: return
        if (result is ApplicationAnalyzeResult.Blocked) {
            block(packageId, 0, result.reason)
            return
        }
        val remainingUsage = applicationInteractor.getAppRemainingUsageTime(packageId)
            ?.takeIf { it >= 0 }
        val untilSchedule = smartScreenInteractor.getRemainingTimeToNextSchedule(Unit)
        val (seconds, reason) = listOfNotNull(
            remainingUsage?.let { it to ApplicationBlockReason.UsageLimit },
            untilSchedule?.let { it to ApplicationBlockReason.Schedule },
        ).minByOrNull { it.first } ?: return
        delayedBlockJob = scope?.launch {
            // One second more, so the usage is past its limit and the time inside the schedule
            delayedBlock(packageId, (seconds + 1) * 1000L, reason)
        }
    }

    override fun block(packageId: String, backCount: Int, reason: ApplicationBlockReason) {
        val intent = Intent(context, ApplicationBlockerActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(ApplicationBlockerActivity.ExtraPackageIdKey, packageId)
            .putExtra(ApplicationBlockerActivity.ExtraBlockReasonKey, reason.name)
        context.startActivity(intent)
    }

    override fun blockAccess() {
        val intent = Intent(context, ApplicationAccessBlockerActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    override suspend fun delayedBlock(
        packageId: String,
        backCount: Int,
        delay: Long,
        reason: ApplicationBlockReason
    ) {
        delay(delay)
        if (foregroundPackageId != packageId) return
        // The running session is counted first, so the analysis sees the time used until now
        applicationInteractor.endAllApplicationUsageHistoriesAndInsertIfNeeded(Unit)
        val result = applicationInteractor.analyzeApplication(packageId)
        block(packageId, backCount, (result as? ApplicationAnalyzeResult.Blocked)?.reason ?: reason)
    }

    /**
     * [delay] is in milliseconds.
     */
    override suspend fun delayedBlock(packageId: String, delay: Long, reason: ApplicationBlockReason) =
        delayedBlock(packageId, 0, delay, reason)

    override fun onApplicationInstall(packageId: String?) {
        packageId ?: return
        if (!appAccess.deviceApp.installApp || ApplicationInfo.isExcluded(context, packageId)) return
        launch { applicationInteractor.addApplication(packageId) }
    }

    override fun onApplicationRemove(packageId: String?) {
        packageId ?: return
        if (!appAccess.deviceApp.uninstallApp) return
        launch { applicationInteractor.removeApplication(packageId) }
    }

    override fun onApplicationUpdate(packageId: String?) {
        packageId ?: return
        if (!appAccess.deviceApp.installApp || ApplicationInfo.isExcluded(context, packageId)) return
        launch { applicationInteractor.updateApplication(packageId) }
    }

    /**
     * The open sessions are split at the day change, so each day counts its own part.
     */
    override fun onEndOfDay() {
        launch {
            applicationInteractor.endAllApplicationUsageHistoriesAndInsertIfNeeded(Unit)
            foregroundPackageId?.let { analyze(it) }
        }
    }
}
