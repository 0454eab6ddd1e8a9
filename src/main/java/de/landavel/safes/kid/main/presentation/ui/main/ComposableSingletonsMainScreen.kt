package de.landavel.safes.kid.main.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.kid.features.presentation.FeaturesScreen

// Shared composable lambda that shows the features screen as a navigation destination
@Suppress("UNCHECKED_CAST")
internal val featuresLambda = composableLambdaInstance(
    key = -1634680488,
    tracked = false,
    block = @Composable { _: NavBackStackEntry -> FeaturesScreen() }
) as Function3<NavBackStackEntry, Composer, Int, Unit>
