/*
 * Lists the screens the app can open first, from onboarding and pairing to home, plus an
 * unspecified fallback.
 */
package de.landavel.safes.kid.domain.model

sealed class StartDestination {
    data object OnBoarding : StartDestination()
    data object ConfirmTermOfServices : StartDestination()
    data object Pairing : StartDestination()
    data object SuccessfullyPaired : StartDestination()
    data object ChooseBetweenHomeAndPermission : StartDestination()
    data object UnSpecified : StartDestination()
}
