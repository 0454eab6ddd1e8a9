/*
 * Gates chat startup on a stored permission. It first reads the GenerateToken action access from
 * FeatureWithActionsDao, and only when that is true asks ChatRepository to start Pubnub. The DAO
 * read has to finish before the repository call.
 */
package de.landavel.safes.kid.chat.domain.usecase

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao
import de.landavel.safes.kid.access.domain.model.action_type.MessagingActionType
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import javax.inject.Inject

class MaybeInitializePubnub @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository,
    private val featureWithActionsDao: FeatureWithActionsDao
) : UseCase<Unit, Unit>(errorHandler) {
    override suspend fun execute(param: Unit) {
        // A null access value counts as false, so the repository is not called.
        val chatPublishPermission =
            featureWithActionsDao.getActionAccess(MessagingActionType.GenerateToken.name) ?: false
        if (chatPublishPermission) {
            repository.maybeInitiatePubnub()
        }
    }
}
