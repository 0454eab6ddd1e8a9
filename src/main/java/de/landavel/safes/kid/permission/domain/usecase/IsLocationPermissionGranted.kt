/*
 * Reports whether location permission is granted by asking the permission repository, as an
 * internal use case with no input and a Boolean result.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository

import javax.inject.Inject

class IsLocationPermissionGranted @Inject constructor(
    private val repository: PermissionRepository,
) : InternalUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean = repository.isLocationPermissionGranted()
}
