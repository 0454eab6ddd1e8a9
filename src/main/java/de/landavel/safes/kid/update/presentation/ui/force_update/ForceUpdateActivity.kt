/*
 * Hosts the forced-update screen: on creation it sets a Compose content tree that renders
 * ForceUpdateScreen inside the app theme, with Hilt injecting the activity.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update

import android.os.Bundle

import androidx.activity.compose.setContent

import dagger.hilt.android.AndroidEntryPoint

import de.landavel.safes.kid.base.presentation.ui.theme.AppTheme

@AndroidEntryPoint
internal class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                ForceUpdateScreen()
            }
        }
    }
}
