package de.landavel.safes.kid.instant_block.domain.repository

import de.landavel.safes.kid.child.domain.model.InstantBlockState

import kotlinx.coroutines.flow.Flow

/**
 * Interface representing a repository for managing instant block status.
 */
interface InstantBlockRepository {
    /**
     * Initializes the instant block status.
     */
    fun initialize()

    /**
     * Terminates the instant block status.
     */
    fun terminate()

    /**
     * Asynchronously retrieves the instant block status.
     *
     * @return The [InstantBlockState] indicating the status.
     */
    suspend fun getInstantBlockStatus(): InstantBlockState

    /**
     * Returns a flow of the instant block status changes.
     *
     * @return A [Flow] of [InstantBlockState] representing the instant block status changes.
     */
    fun instantBlockStatus(): Flow<InstantBlockState>
}
