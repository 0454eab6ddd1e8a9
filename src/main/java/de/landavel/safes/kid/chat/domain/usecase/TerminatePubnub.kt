/*
 * Non-suspending use case that calls ChatRepository.terminatePubnub through the InternalUseCase
 * base class.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

/**
 * No ErrorHandler is passed to the base class here, unlike the other chat use cases.
 */
class TerminatePubnub @Inject constructor(
    private val repository: ChatRepository,
) :
    InternalUseCase<Unit, Unit>() {
    override fun execute(param: Unit) {
        repository.terminatePubnub()
    }
}
