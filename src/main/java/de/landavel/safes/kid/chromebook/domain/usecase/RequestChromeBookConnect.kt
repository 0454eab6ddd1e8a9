/*
 * Use case that takes an extension id and asks the repository to connect, passing the id together
 * with this device's local IP address from the network repository.
 */
package de.landavel.safes.kid.chromebook.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository
import de.landavel.safes.kid.network.domain.repository.NetworkRepository
import javax.inject.Inject

class RequestChromeBookConnect @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChromeBookRepository,
    private val networkRepository: NetworkRepository
) : UseCase<String, Unit>(errorHandler) {
    override suspend fun execute(param: String) {
        repository.requestChromeBookConnect(
            param,
            networkRepository.getDeviceLocalIpAddress() ?: error("Local ip not found")
        )
    }
}
