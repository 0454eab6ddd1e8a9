package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.kid.base.presentation.ui.AppColor

/**
 * One row of the permission list: icon, name, granted or "no access" state, its description and,
 * while not granted, a grant button that calls [onClick].
 */
@Composable
fun PermissionStatusItem(data: PermissionStatusItemData, onClick: () -> Unit) {
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 20.dp)
                .fillMaxWidth()
        ) {
            PermissionStatusItemConstraintContent(this, 0, {}, data, appColors, onClick)()
        }
    }
}
