package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.permission.presentation.ui.PermissionItem

/**
 * Page asking for background location, with the hint card and allow/deny buttons.
 */
@Composable
fun BackgroundLocationPermissionPage(
    item: PermissionItem,
    onAllow: () -> Unit,
    onDeny: () -> Unit,
) {
    AppColor { colors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.white100)
        ) {
            BackgroundPermissionConstraintContent(
                scope = this,
                permission = item,
                appColors = colors,
                onItemAcceptClicked = onAllow,
                onItemDenyClicked = onDeny,
            )()
        }
    }
}
