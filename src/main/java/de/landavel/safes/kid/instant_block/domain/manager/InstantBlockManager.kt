package de.landavel.safes.kid.instant_block.domain.manager

/**
 * Interface for managing instant block functionality.
 */
interface InstantBlockManager {
    /**
     * Activates the instant block functionality.
     */
    fun activate()

    /**
     * Deactivates the instant block functionality.
     */
    fun deactivate()
}
