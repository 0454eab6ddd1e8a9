package de.landavel.safes.kid.instant_block.device

import de.landavel.safes.kid.instant_block.domain.manager.InstantBlockManager
import de.landavel.safes.kid.instant_block.domain.usecase.interactor.InstantBlockInteractor

import javax.inject.Inject

/**
 * Implementation of [InstantBlockManager] for managing Instant Block functionality.
 *
 * @property instantBlockInteractor The interactor for performing Instant Block operations.
 */
class InstantBlockManagerImpl @Inject constructor(
    private val instantBlockInteractor: InstantBlockInteractor,
) :
    InstantBlockManager {
    /**
     * Activates Instant Block by invoking the corresponding use case.
     */
    override fun activate() {
        println("V3 Log,Instant is initialized")
        // Activation takes no input, so Unit is passed; ActivateInstantBlock.execute only calls
        // the repository's initialize().
        instantBlockInteractor.activateInstantBlock(Unit)
    }

    /**
     * Deactivates Instant Block by invoking the corresponding use case.
     */
    override fun deactivate() {
        println("V3 Log,Instant is terminated")
        // Mirror of activate: DeactivateInstantBlock.execute only calls the repository's
        // terminate().
        instantBlockInteractor.deactivateInstantBlock(Unit)
    }
}
