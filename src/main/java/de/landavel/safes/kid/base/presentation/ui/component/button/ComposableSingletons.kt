/*
 * Holds three composable lambdas as single values in nested objects. Two are empty row contents,
 * and one draws a floating action button from a passed Colors value.
 */
package de.landavel.safes.kid.base.presentation.ui.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

object ComposableSingletons {
    internal object BaseButtonKt {
        // Empty default content for BaseButton
        internal val `lambda-1`: @Composable RowScope.() -> Unit = {}
    }

    internal object BaseFloatingActionButtonKt {
        /**
         * Clicks do nothing here and the icon is fixed to ic_danger. Only the container color
         * changes, taken from the given Colors' duotone.
         */
        internal val `lambda-1`: @Composable (Colors) -> Unit = { appColors ->
            BaseFloatingActionButton(
                iconId = R.drawable.ic_danger,
                containerColor = appColors.duotone,
                onClick = {},
            )
        }
    }

    internal object BaseProgressButtonKt {
        // Empty default content for BaseProgressButton
        internal val `lambda-1`: @Composable RowScope.() -> Unit = {}
    }
}
