/*
 * Exposes the repository's first-visit role-choice flag as a Flow of Boolean, so collectors see
 * each new value. The FlowUseCase base receives the error handler.
 */
package de.landavel.safes.kid.authentication.domain.usecase

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChooseRoleFirstVisit @Inject constructor(
    private val repository: AuthRepository,
    errorHandler: ErrorHandler
) : FlowUseCase<Unit, Boolean>(
    errorHandler = errorHandler
) {

    override fun execute(param: Unit): Flow<Boolean> =
        repository.chooseRoleFirstVisit()

}
