package de.landavel.safes.kid.base.presentation.ui.component.util

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.landavel.safes.kid.base.R
import de.landavel.safesbase.presentation.ui.component.util.SnackbarType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

enum class SnackbarDuration(val millis: Long) { Short(4_000), Long(10_000), Indefinite(kotlin.Long.MAX_VALUE) }

enum class SnackbarResult { Dismissed }

/**
 * Shows snackbars on a [BaseSnackbarHostState] from non-suspending code; each one is dismissed
 * after its duration or by [dismissCurrent].
 */
class SnackbarController(
    private val coroutineScope: CoroutineScope,
    val baseSnackbarHostState: BaseSnackbarHostState,
) {
    fun show(type: SnackbarType, message: String, duration: SnackbarDuration = SnackbarDuration.Short): Job =
        coroutineScope.launch {
            val dismissal = launch {
                delay(duration.millis)
                baseSnackbarHostState.currentSnackbarData?.dismiss()
            }
            baseSnackbarHostState.showSnackbar(type.titleId, message, type, duration)
            dismissal.cancel()
        }

    fun dismissCurrent() {
        baseSnackbarHostState.currentSnackbarData?.dismiss()
    }
}

val SnackbarType.titleId: Int
    get() = when (this) {
        SnackbarType.Success -> R.string.snackbar_title_success
        SnackbarType.Info -> R.string.snackbar_title_info
        SnackbarType.Warning -> R.string.snackbar_title_warning
        SnackbarType.Error -> R.string.snackbar_title_error
    }

@Composable
fun rememberSnackbarController(coroutineScope: CoroutineScope, snackbarState: BaseSnackbarHostState): SnackbarController =
    remember(coroutineScope, snackbarState) { SnackbarController(coroutineScope, snackbarState) }

/** Shows the current snackbar of [hostState], if any, through [snackbar]. */
@Composable
fun BaseSnackbarHost(
    hostState: BaseSnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (BaseSnackbarData) -> Unit,
) {
    Box(modifier) {
        hostState.currentSnackbarData?.let { snackbar(it) }
    }
}
