/*
 * Triggers a fetch of last-seen data for all channels, using a Unit input. The call returns
 * nothing, and the ErrorHandler is used only by the UseCase base.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class FetchChannelsLastSeen @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        repository.fetchChannelsLastSeen()
    }
}
