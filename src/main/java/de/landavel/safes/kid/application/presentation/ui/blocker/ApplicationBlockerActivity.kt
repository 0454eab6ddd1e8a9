/*
 * Shows a Compose block screen for an app, built from the package id and block reason passed as
 * intent extras. The activity closes itself when it stops or when its back dispatcher is
 * requested, so it only lasts while it is in front.
 */
package de.landavel.safes.kid.application.presentation.ui.blocker

import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import de.landavel.safes.kid.base.presentation.ui.theme.AppTheme

class ApplicationBlockerActivity : ComponentActivity() {

    companion object {
        const val ExtraSmartScreenKey = "de.landavel.safes.kid.smart.screen.reason"
        const val ExtraBlockReasonKey = "de.landavel.safes.kid.block.reason"
        const val ExtraPackageIdKey = "de.landavel.safes.kid.package.id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when there is no intent or no package extra, and is passed to the screen as
        // null.
        val packageId = intent?.extras?.getString(ExtraPackageIdKey)
        // A missing reason extra leaves blockReason null, and the screen then gets
        // ApplicationBlockReason.Unknown.
        val blockReason = intent?.extras?.getString(ExtraBlockReasonKey)?.let {
            ApplicationBlockReason.getReason(it)
        }

        setContent {
            AppTheme {
                ApplicationBlockerScreen(
                    packageId = packageId,
                    reason = blockReason ?: ApplicationBlockReason.Unknown,
                )
            }
        }
    }

    // Any back navigation request closes the blocker screen.
    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        finish()
        return super.getOnBackInvokedDispatcher()
    }

    /**
     * Finishing once the activity is no longer visible keeps the blocker from staying in the task
     * after the user leaves it.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
