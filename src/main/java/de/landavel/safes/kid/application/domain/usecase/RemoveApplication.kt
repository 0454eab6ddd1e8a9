/*
 * Removes an app identified by the given string from the repository, then sends the same string as
 * an uninstalled application.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

class RemoveApplication @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<String, Unit>() {

    override suspend fun execute(param: String) {
        // Local removal runs first; if it throws, nothing is sent.
        repository.removeApp(param)
        repository.sendUninstalledApplication(param)
    }
}
