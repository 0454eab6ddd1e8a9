/*
 * Handles an access-denied event by fetching app access again through AccessRepository; the
 * handler keeps no state of its own.
 */
package de.landavel.safes.kid.core.data.handler

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.core.domain.handler.AccessDeniedHandler
import javax.inject.Inject

class AccessDeniedHandlerImpl @Inject constructor(
    private val accessRepository: AccessRepository,
) : AccessDeniedHandler {
    override suspend fun handle() {
        accessRepository.fetchAppAccess()
    }
}
