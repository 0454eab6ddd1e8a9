/*
 * Builds the permission loading screen: a BaseScaffold on the app's white100 background whose
 * content lambda passes its SnackbarController on to PermissionLoadingContent.
 */
package de.landavel.safes.kid.permission.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

@Composable
internal fun PermissionLoadingScaffold(appColors: Colors) {
    BaseScaffold(
        modifier = Modifier.background(color = appColors.white100),
        content = { PermissionLoadingContent(it) },
    )
}
