package de.landavel.safes.kid.base.presentation.ui.component.util

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import de.landavel.safesbase.presentation.ui.component.util.SnackbarType

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BaseSnackbarHostState {
    private val mutex = Mutex()

    /**
     * Compose state, so readers of currentSnackbarData recompose when a snackbar is shown or
     * cleared.
     */
    private var _currentSnackbarData: BaseSnackbarData? by mutableStateOf(null)

    /**
     * The data for the currently shown snackbar, if there is one.
     */
    val currentSnackbarData: BaseSnackbarData?
        get() = _currentSnackbarData

    /**
     * Shows a snackbar, or waits until the one already shown is done, and suspends until it is
     * dismissed, then returns [SnackbarResult].
     *
     * @param titleId string resource of the title shown in the snackbar
     * @param messageId string resource of the message shown in the snackbar
     * @param type the type of the snackbar
     * @param duration how long the snackbar is shown
     *
     * @return [SnackbarResult.Dismissed] once the snackbar is dismissed, or throws
     * [CancellationException] if the call is cancelled
     */
    suspend fun showSnackbar(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        type: SnackbarType,
        duration: SnackbarDuration,
    ): SnackbarResult {
        // The mutex makes concurrent calls wait until the current snackbar is done.
        return mutex.withLock {
            try {
                // The data carries the continuation, so the call stays suspended until dismiss()
                // resumes it; nothing here acts on duration.
                suspendCancellableCoroutine { continuation ->
                    _currentSnackbarData = BaseSnackbarDataImpl(
                        titleId = titleId,
                        messageId = messageId,
                        type = type,
                        duration = duration,
                        continuation = continuation,
                    )
                }
            } finally {
                // Runs on dismissal and on cancellation alike, and before the mutex is released,
                // so the next queued call never sees the old snackbar.
                _currentSnackbarData = null
            }
        }
    }

    /**
     * Same as above but for literal text: messageId is 0 and message is set.
     */
    suspend fun showSnackbar(
        @StringRes titleId: Int,
        message: String,
        type: SnackbarType,
        duration: SnackbarDuration,
    ): SnackbarResult {
        // The mutex makes concurrent calls wait until the current snackbar is done.
        return mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation ->
                    _currentSnackbarData = BaseSnackbarDataImpl(
                        titleId = titleId,
                        messageId = 0,
                        message = message,
                        type = type,
                        duration = duration,
                        continuation = continuation,
                    )
                }
            } finally {
                _currentSnackbarData = null
            }
        }
    }

    private class BaseSnackbarDataImpl(
        override val titleId: Int,
        override val messageId: Int,
        override val type: SnackbarType,
        override val duration: SnackbarDuration,
        private val continuation: CancellableContinuation<SnackbarResult>,
        override val message: String? = null
    ) : BaseSnackbarData {
        override fun dismiss() {
            // Guards repeated dismiss calls: resuming an already resumed continuation throws, so
            // only the first call takes effect.
            if (continuation.isActive) {
                continuation.resume(SnackbarResult.Dismissed)
            }
        }
    }
}
