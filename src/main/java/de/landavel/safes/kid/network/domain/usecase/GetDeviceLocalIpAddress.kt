/*
 * Use case that takes no input and returns the device's local IP address as the network repository
 * reports it, or null when the repository gives none.
 */
package de.landavel.safes.kid.network.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.network.domain.repository.NetworkRepository

import javax.inject.Inject

class GetDeviceLocalIpAddress @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NetworkRepository
) : UseCase<Unit, String?>(errorHandler) {

    override suspend fun execute(param: Unit): String? {
        return repository.getDeviceLocalIpAddress()
    }
}
