package de.landavel.safes.kid.instant_block.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Use case for observing instant block status changes.
 *
 * @property repository The [InstantBlockRepository] used to observe instant block status changes.
 *
 * @constructor Creates an instance of [InstantBlockState] with the provided repository.
 */
class InstantBlockState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: InstantBlockRepository
) : FlowUseCase<Unit, de.landavel.safes.kid.child.domain.model.InstantBlockState>(
    errorHandler
) {
    /**
     * Observes instant block status changes.
     *
     * @param param Parameters for executing the use case (not used in this case).
     * @return A flow of the instant block status changes.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.kid.child.domain.model.InstantBlockState> =
        repository.instantBlockStatus()
}
