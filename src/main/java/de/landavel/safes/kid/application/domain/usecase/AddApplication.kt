/*
 * Adds a package, given by its string identifier, through the repository, then reports it as
 * installed; the add always runs first.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase

import javax.inject.Inject

class AddApplication @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<String, Unit>() {

    override suspend fun execute(param: String) {
        repository.addApp(param)
        // If addApp throws, this send is never reached.
        repository.sendInstalledApplication(param)
    }
}
