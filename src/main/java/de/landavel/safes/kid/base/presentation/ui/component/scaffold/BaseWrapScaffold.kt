/*
 * Lays out a full-width white container whose height wraps its content but is capped at a fraction
 * of the screen height. It stacks an optional top bar above the caller's content and overlays a
 * snackbar host at the bottom. One snackbar host state and controller are kept across
 * recompositions and handed to the content, so messages it sends appear in that host. Each
 * snackbar's callback dismisses through the same controller.
 */
package de.landavel.safes.kid.base.presentation.ui.component.scaffold

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.snackbar.BaseSnackbar
import de.landavel.safes.kid.base.presentation.ui.component.util.BaseSnackbarHostState
import de.landavel.safes.kid.base.presentation.ui.component.util.BaseSnackbarHost
import de.landavel.safes.kid.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.kid.base.presentation.ui.component.util.rememberSnackbarController

@Composable
fun BaseWrapScaffold(
    topBar: (@Composable () -> Unit)? = null,
    maxHeight: Float = 1f,
    content: @Composable (SnackbarController) -> Unit,
) {
    val context: Context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Keyed on the context only, so the height is read once per context rather than on every
    // recomposition.
    val screenHeight: Float =
        remember(context) {
            configuration.screenHeightDp.dp.value
        }

    val coroutineScope = rememberCoroutineScope()
    // Without keys, the same host state survives recompositions, so the controller and host always
    // share one queue.
    val baseSnackbarHostState = remember { BaseSnackbarHostState() }
    val baseSnackbarController =
        rememberSnackbarController(coroutineScope, baseSnackbarHostState)

    // The cap multiplies screenHeight by maxHeight; for example, 800 and 0.5 give a 400dp ceiling,
    // while the default 1f allows the full screen height.
    AppColor { colors ->
        Box(
            // maxHeight is the fraction of the screen height the scaffold may take up
            modifier =
                Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .background(colors.white100)
                    .heightIn(0.dp, (screenHeight * maxHeight).dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier =
                    Modifier.fillMaxWidth().wrapContentHeight().background(colors.white100),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null topBar draws nothing, so content starts at the top.
                topBar?.invoke()
                content(baseSnackbarController)
            }

            // Declared after the Column in the Box, so it draws over the content.
            BaseSnackbarHost(
                hostState = baseSnackbarController.baseSnackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            ) { data ->
                BaseSnackbar(data) { baseSnackbarController.dismissCurrent() }
            }
        }
    }
}
