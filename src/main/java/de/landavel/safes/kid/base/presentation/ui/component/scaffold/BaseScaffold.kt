/*
 * Lays out a screen whose content receives a controller for showing snackbars. One coroutine scope
 * and one remembered host state feed that controller. The optional top bar and the content stack
 * in a padded column, and a full-size box drawn after them layers the snackbar host over the
 * column. Dismissing a snackbar goes back through the same controller the content uses.
 */
package de.landavel.safes.kid.base.presentation.ui.component.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.landavel.safes.kid.base.presentation.ui.component.snackbar.BaseSnackbar
import de.landavel.safes.kid.base.presentation.ui.component.util.BaseSnackbarHost
import de.landavel.safes.kid.base.presentation.ui.component.util.BaseSnackbarHostState
import de.landavel.safes.kid.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.kid.base.presentation.ui.component.util.rememberSnackbarController

@Composable
fun BaseScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable (() -> Unit)? = null,
    heightFraction: Float = 1f,
    content: @Composable (snackbarController: SnackbarController) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the host state, and any snackbar it holds, survives recomposition instead of
    // being recreated.
    val snackbarState = remember { BaseSnackbarHostState() }
    val snackbarController = rememberSnackbarController(
        coroutineScope = coroutineScope,
        snackbarState = snackbarState
    )

    // The caller's modifier goes to the inner column, not here; a heightFraction of 0.5 makes the
    // scaffold half of the available height.
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(heightFraction),
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Drawn inside the padded column rather than in the Scaffold's topBar slot, so it sits
            // directly above the content.
            topBar?.invoke()

            content(snackbarController)
        }

        // Snackbar host drawn on top of the content, anchored to the top
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            BaseSnackbarHost(
                hostState = snackbarController.baseSnackbarHostState
            ) { snackbarData ->
                BaseSnackbar(
                    snackbarData = snackbarData,
                    onDismiss = {
                        snackbarController.dismissCurrent()
                    }
                )
            }
        }
    }
}
