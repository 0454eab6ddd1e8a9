/*
 * Bundles the start-destination use case into one injectable holder for callers.
 */
package de.landavel.safes.kid.domain.usecase.interactor

import de.landavel.safes.kid.domain.usecase.ChooseStartDestination

import javax.inject.Inject

class AppInteractor @Inject constructor(
    val chooseStartDestination: ChooseStartDestination,
)
