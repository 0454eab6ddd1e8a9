package de.landavel.safes.kid.base.presentation.ui.component.sheet

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

// Shared back icon used by the sheet top bar
object ComposableSingletonsBaseSheetTopBarKt {
    /**
     * Draws only the sheet back icon; any click handling must be attached by the caller.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        BaseIcon(
            iconRes = R.drawable.ic_sheet_back
        )
    }
}
