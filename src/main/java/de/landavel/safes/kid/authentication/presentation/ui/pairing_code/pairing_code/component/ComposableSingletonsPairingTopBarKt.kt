package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component

import androidx.compose.runtime.Composable
import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

/**
 * Holds the back-icon lambda once, so every use shares one instance rather than building a new
 * one.
 */
object ComposableSingletonsPairingTopBarKt {
    // Back icon shown inside the top bar's icon button
    internal val `lambda-1`: @Composable () -> Unit = {
        BaseIcon(
            iconRes = R.drawable.ic_back
        )
    }
}
