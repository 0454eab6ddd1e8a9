/*
 * Hosts the kid app's Compose UI and handles Google Play or in-app forced updates. In onCreate,
 * the activity takes a chat channel id from a conversation deep link, registers the bring-to-top
 * receiver and observes the view model's update state. Each update-state emission calls
 * checkForUpdate, and a cancelled Play update flow calls it again from onActivityResult. Main
 * picks the start screen from several view-model flows and passes the id, the navigation
 * controller and the state to MainContent.
 */
package de.landavel.safes.kid.presentation.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import de.landavel.safes.kid.base.BuildConfig
import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.kid.device.receiver.BringToTopBroadcastReceiver
import de.landavel.safes.kid.update.presentation.ui.force_update.ForceUpdateActivity
import javax.inject.Inject
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.AppScreen
import de.landavel.safes.kid.base.presentation.ui.theme.AppTheme

/**
 * Main entry activity
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Receives the brought to front broadcast
     */
    @Inject
    lateinit var bringToTopBroadcastReceiver: BringToTopBroadcastReceiver

    /**
     * event launcher
     */
    @Inject
    lateinit var universalEventHandler: UniversalEventHandler

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen and edge-to-edge setup run before super.onCreate and before setContent
        // builds any UI.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Only intents whose data string starts with the conversation scheme and host are used as
        // deep links, so other launch intents leave chatDeepLink unchanged.
        val deepLink = intent
            ?.dataString
            ?.takeIf { it.startsWith("safes://conversation") }
        if (deepLink != null) {
           viewModel.chatDeepLink = intent?.data?.lastPathSegment
        }

        // The receiver is registered in onCreate and unregistered in onDestroy, so its
        // registration follows this activity instance's lifetime.
        ContextCompat.registerReceiver(
            this,
            bringToTopBroadcastReceiver,
            IntentFilter("de.stern.safes.kid.bring-to-top"),
            ContextCompat.RECEIVER_EXPORTED
        )

        // The observer is bound to this activity's lifecycle, so every new update status re-runs
        // the check. A null optional-update flag counts as allowed.
        viewModel.updateState.observe(this) { status ->
            checkForUpdate(
                isForced = status.forceUpdate,
                outdated = status.outdated,
                canOptionalShow = viewModel.canOptionalUpdateShow.value ?: true,
            )
        }

        setContent {
            Main(
                universalEventHandler = universalEventHandler,
                finish = remember(this) { this::finish },
                viewModel = viewModel,
                chatChannelId = viewModel.chatDeepLink,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        println("Log Kid Intent," + intent.data)
        super.onNewIntent(intent)
        // Unlike onCreate, this path does not check the URI prefix: any new intent's last path
        // segment replaces chatDeepLink, even a null one.
        viewModel.chatDeepLink = intent.data?.lastPathSegment
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // runCatching absorbs any exception from unregistering, so super.onDestroy still runs.
        runCatching {
            unregisterReceiver(bringToTopBroadcastReceiver)
        }
        super.onDestroy()
    }

    /**
     * Check for google play app updates
     */
    private fun checkForUpdate(isForced: Boolean, outdated: Boolean, canOptionalShow: Boolean) {
        // Builds without the store flag go to the Play update API. All other builds use the in-app
        // ForceUpdateActivity instead.
        if (!BuildConfig.NonStoreApp) {
            val manager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = manager.appUpdateInfo

            // The result arrives asynchronously, and nothing happens unless Play reports
            // UPDATE_AVAILABLE.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (
                    appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    // A status that is both forced and outdated starts a blocking IMMEDIATE
                    // update. Forced alone is not enough, and in that case the code falls through
                    // to the optional branch.
                    if (isForced && outdated) {
                        // Errors from starting the flow are only printed, so the activity keeps
                        // running.
                        kotlin.runCatching {
                            manager.startUpdateFlowForResult(
                                appUpdateInfo,
                                this,
                                AppUpdateOptions.newBuilder(
                                    AppUpdateType.IMMEDIATE
                                ).build(),
                                GooglePlayUpdateRequestCode
                            )
                        }.exceptionOrNull()?.run {
                            println("startUpdateFlowForResult -> IMMEDIATE: ${this.message}")
                        }
                    } else if (canOptionalShow) {
                        // A FLEXIBLE update is offered only when the optional flag allows it. Both
                        // flows share one request code, which onActivityResult matches.
                        kotlin.runCatching {
                            manager.startUpdateFlowForResult(
                                appUpdateInfo,
                                this,
                                AppUpdateOptions.newBuilder(
                                    AppUpdateType.FLEXIBLE
                                ).build(),
                                GooglePlayUpdateRequestCode
                            )
                        }.exceptionOrNull()?.run {
                            println("startUpdateFlowForResult -> FLEXIBLE: ${this.message}")
                        }
                    }
                }
            }
        } else {
            // Redirect to the force update activity
            if (outdated && isForced) {
                // The current activity finishes, so back navigation does not return past the
                // update screen.
                startActivity(Intent(this, ForceUpdateActivity::class.java))
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only results carrying the update request code are handled here. Other request codes
            // go straight to super.
            GooglePlayUpdateRequestCode -> when (resultCode) {
                // When the update flow returns RESULT_OK, the activity finishes.
                Activity.RESULT_OK -> finish()
                // On cancel, the check runs again with the latest status, so a forced IMMEDIATE
                // update is offered again. If no status has been emitted yet, nothing happens.
                Activity.RESULT_CANCELED -> {
                    viewModel.updateState.value?.let {
                        checkForUpdate(
                            isForced = it.forceUpdate,
                            outdated = it.outdated,
                            canOptionalShow = viewModel.canOptionalUpdateShow.value ?: true,
                        )
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * This value ties the update flow's result back to this activity in onActivityResult.
         */
        private const val GooglePlayUpdateRequestCode = 47488
    }
}

@Composable
fun Main(
    universalEventHandler: UniversalEventHandler,
    finish: () -> Unit,
    viewModel: MainViewModel,
    chatChannelId: String?
) {
    // The navigation controller is remembered, so recompositions keep the same back stack.
    val navController = rememberNavController()
    // Each flow starts as null, which the start-screen logic reads as "not loaded yet", not as
    // false.
    val onboardState =
        viewModel.onboardState.collectAsState(null)
    val privacyPolicyState =
        viewModel.privacyPolicyState.collectAsState(null)
    val userState = viewModel.hasUser.collectAsState(null)
    // This state starts as false rather than null, so the start-screen choice never waits on it.
    val isChromeBookState = viewModel.isChromeBook().observeAsState(initial = false)
    val hasPairedConfirmed = viewModel.hasPairedConfirmed.collectAsState(null)

    // Start destination depends on pairing, onboarding and privacy-policy state; loading until known
    val startScreen = remember(onboardState.value, privacyPolicyState.value, userState.value, hasPairedConfirmed.value) {
        when {
            // If either the user or the pairing flag is unknown, loading is shown, whatever the
            // onboarding state.
            userState.value == null || hasPairedConfirmed.value == null -> AppScreen.Screen.loading
            userState.value == true && hasPairedConfirmed.value == true -> AppScreen.Screen.chooseAmongHomeAndPermission
            // For example, user true and paired false gives successfullyPaired. User false,
            // onboard true and policy true gives pairingOnboarding.
            userState.value == true && hasPairedConfirmed.value == false -> AppScreen.Screen.successfullyPaired
            // An onboard state that is null or false falls through to onboarding.
            onboardState.value == true ->
                when(privacyPolicyState.value) {
                    // Terms are shown only once the policy state is known to be not true; null
                    // still waits on loading.
                    null -> AppScreen.Screen.loading
                    // An accepted policy skips the terms and goes straight to pairing onboarding.
                    true -> AppScreen.Screen.pairingOnboarding
                    else -> AppScreen.Screen.termsOfServiceScreen
                }
            else -> AppScreen.Screen.onBoarding
        }
    }

    AppColor { appColor ->
        AppTheme {
            // MainContent returns a composable function, and the trailing () invokes it right away
            // inside the theme.
            MainContent(
                appColor,
                startScreen,
                navController,
                finish,
                chatChannelId,
                viewModel,
                universalEventHandler,
                isChromeBookState,
                userState
            )()
        }
    }
}

/**
 * Pops one entry; if nothing can be popped, popBackStack returns false and nothing happens.
 */
internal fun onBack(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * The JVM name keeps this extension from clashing with the top-level onBack, since both would
 * compile to the same signature taking a NavHostController.
 */
@JvmName("navigateBack")
internal fun NavHostController.onBack() = onBack(this)
