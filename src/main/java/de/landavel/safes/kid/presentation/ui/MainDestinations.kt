/*
 * Supplies four destination bodies as values whose type matches the content parameter of
 * Navigation Compose's composable builder, so the graph can pass them directly; each lambda
 * ignores its NavBackStackEntry and scope and calls one screen with no arguments.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm.SuccessfullyPairedScreen
import de.landavel.safes.kid.authentication.presentation.ui.terms_of_service.TermsOfServiceScreen
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseLoading
import de.landavel.safes.kid.onboarding.presentation.ui.OnboardingScreen

// Destination contents used by the navigation graph in MainActivity.
internal object MainDestinations {

    /**
     * Because the entry is unused, route arguments never reach OnboardingScreen; reading them
     * would require using this lambda's parameter.
     */
    internal val onBoarding: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { OnboardingScreen() }

    internal val successfullyPaired: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { SuccessfullyPairedScreen() }

    internal val termsOfService: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { TermsOfServiceScreen() }

    internal val loading: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { BaseLoading() }
}
