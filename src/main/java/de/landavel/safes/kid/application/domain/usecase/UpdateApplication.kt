package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * An installed package was updated: its stored info is refreshed and sent again.
 */
class UpdateApplication @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<String, Unit>() {

    override suspend fun execute(param: String) {
        repository.updateApp(param)
        repository.sendInstalledApplication(param)
    }
}
