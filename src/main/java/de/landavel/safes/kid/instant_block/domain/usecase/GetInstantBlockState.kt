package de.landavel.safes.kid.instant_block.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.child.domain.model.InstantBlockState
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository

import javax.inject.Inject

/**
 * Use case for getting the current instant block status.
 *
 * @property repository The [InstantBlockRepository] used to get the instant block status.
 *
 * @constructor Creates an instance of [GetInstantBlockState] with the provided repository.
 */
class GetInstantBlockState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: InstantBlockRepository
) : UseCase<Unit, InstantBlockState>(
    errorHandler
) {
    /**
     * Executes the use case to get the current instant block status.
     *
     * @param param Parameters for executing the use case (not used in this case).
     * @return The current [InstantBlockState].
     */
    override suspend fun execute(param: Unit): InstantBlockState = repository.getInstantBlockStatus()
}
