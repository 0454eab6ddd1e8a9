package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository
import javax.inject.Inject

class InvalidateFCMToken @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: CredentialRepository,
    private val chatRepository: ChatRepository
) : UseCase<String, Unit>(errorHandler) {

    /**
     * Syncs the new token and registers it for PubNub FCM delivery, then stores it; a token equal
     * to the stored one does nothing, so a token whose sync failed is sent again next time.
     */
    override suspend fun execute(param: String) {
        val currentToken = repository.getFCMToken()

        // Skip if token didn't actually change
        if (currentToken == param) return

        repository.syncFCMToken(param)
        chatRepository.registerPubnubFcm(param)
        repository.storeFCMToken(param)
    }
}
