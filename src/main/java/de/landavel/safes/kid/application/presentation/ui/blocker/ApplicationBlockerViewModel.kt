/*
 * Holds the blocker screen's state as Compose snapshot state, so each change recomposes the
 * screen. The block reason is kept private and is turned into a string resource id only when the
 * app name is set. Callers therefore set the reason first and then the name. The icon is
 * independent of both.
 */
package de.landavel.safes.kid.application.presentation.ui.blocker

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import de.landavel.safes.kid.application.R
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import javax.inject.Inject

class ApplicationBlockerViewModel @Inject constructor() : ViewModel() {
    /**
     * Plain field, not observable: changing it alone does not update reasonMessageId until
     * setAppName runs.
     */
    private var _reason: ApplicationBlockReason = ApplicationBlockReason.Unknown

    var icon by mutableStateOf<Bitmap?>(null)

    var name by mutableStateOf("")

    /**
     * The screen formats this resource with name as its argument.
     */
    var reasonMessageId by mutableStateOf(R.string.app_blocked_reason_unknown_x)

    fun setAppIcon(bitmap: Bitmap) {
        icon = bitmap
    }

    fun setAppName(appName: String) {
        name = appName
        setReasonMessage()
    }

    private fun setReasonMessage() {
        // Used as an expression without an else branch, so the when must cover every
        // ApplicationBlockReason value. A new value will not compile until it is mapped here.
        reasonMessageId = when (_reason) {
            ApplicationBlockReason.BlockedContent -> R.string.app_blocked_reason_amt_x
            ApplicationBlockReason.InstantBlock -> R.string.app_blocked_reason_instant_block_x
            ApplicationBlockReason.SmartScreen -> R.string.app_blocked_reason_smart_screen_x
            ApplicationBlockReason.Unknown -> R.string.app_blocked_reason_unknown_x
            ApplicationBlockReason.UsageLimit -> R.string.app_blocked_reason_usage_limit_x
            ApplicationBlockReason.Schedule -> R.string.app_blocked_reason_schedule_x
            ApplicationBlockReason.AlwaysBlocked -> R.string.app_blocked_reason_always_block_x
        }
    }

    fun setBlockReason(reason: ApplicationBlockReason?) {
        // A null reason keeps the previously stored one instead of resetting to Unknown.
        reason?.let { _reason = it }
    }
}
