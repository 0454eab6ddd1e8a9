/*
 * Triggers a fetch of member info for the given channel id. The call returns nothing, so results
 * reach callers only through the repository's Flow members, such as channelMembers.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class FetchChannelMembersInfo @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<String, Unit>(errorHandler) {
    override suspend fun execute(param: String) {
        repository.fetchChannelMembersInfo(param)
    }
}
