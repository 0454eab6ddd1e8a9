/*
 * Hosts the Compose UI for the application access blocker screen.
 */
package de.landavel.safes.kid.application.presentation.ui.access_blocker

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import de.landavel.safes.kid.base.presentation.ui.theme.AppTheme

class ApplicationAccessBlockerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Wrapping in AppTheme applies that theme to everything the screen composes.
            AppTheme {
                ApplicationAccessBlockerScreen()
            }
        }
    }
}
