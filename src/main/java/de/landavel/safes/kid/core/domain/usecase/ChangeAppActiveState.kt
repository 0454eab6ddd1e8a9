/*
 * Applies a requested active state through the repository and then persists it, running under the
 * UseCase base that is given the ErrorHandler.
 */
package de.landavel.safes.kid.core.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.core.domain.model.AppActiveState
import de.landavel.safes.kid.core.domain.repository.CoreRepository
import javax.inject.Inject

class ChangeAppActiveState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: CoreRepository,
) : UseCase<AppActiveState, Unit>(errorHandler) {

    override suspend fun execute(param: AppActiveState) {

        // Toggling runs first; if it throws, storeAppActiveState is never reached and the state is
        // not persisted.
        repository.toggleAppActiveState(param)

        repository.storeAppActiveState(param)
    }
}
