package de.landavel.safes.kid.instant_block.domain.usecase.interactor

import de.landavel.safes.kid.instant_block.domain.usecase.ActivateInstantBlock
import de.landavel.safes.kid.instant_block.domain.usecase.DeactivateInstantBlock
import de.landavel.safes.kid.instant_block.domain.usecase.GetInstantBlockState
import de.landavel.safes.kid.instant_block.domain.usecase.InstantBlockState

import javax.inject.Inject

/**
 * Class encapsulating interactor component for instant block operations.
 *
 * @property activateInstantBlock Interactor for activating instant block.
 * @property deactivateInstantBlock Interactor for deactivating instant block.
 * @property instantBlockState Interactor for observing instant block state.
 * @property getInstantBlockState Interactor for getting instant block state.
 */
class InstantBlockInteractor @Inject constructor(
    val activateInstantBlock: ActivateInstantBlock,
    val deactivateInstantBlock: DeactivateInstantBlock,
    val instantBlockState: InstantBlockState,
    val getInstantBlockState: GetInstantBlockState
)
