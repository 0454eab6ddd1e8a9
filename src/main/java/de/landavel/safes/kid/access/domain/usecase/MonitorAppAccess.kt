package de.landavel.safes.kid.access.domain.usecase

import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emits the stored [AppAccess] and each change of it.
 */
class MonitorAppAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository,
) : FlowUseCase<Unit, AppAccess>(errorHandler) {

    override fun execute(param: Unit): Flow<AppAccess> = repository.appAccess()
}
