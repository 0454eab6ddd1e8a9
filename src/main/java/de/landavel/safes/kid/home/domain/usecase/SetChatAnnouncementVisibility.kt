/*
 * Suspend use case that asks the repository to change chat announcement visibility; no value is
 * passed, so what gets written is decided entirely inside the repository.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.home.domain.repository.HomeRepository
import javax.inject.Inject

class SetChatAnnouncementVisibility @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: HomeRepository
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        repository.setChatAnnouncementVisibility()
    }
}
