package de.landavel.safes.kid.chat.data.repository

import de.landavel.safes.kid.chat.domain.repository.ChatRepository
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

// Re-registers FCM whenever the pubnub token or the stored FCM token emits
internal suspend fun ChatRepositoryImpl.registerFcmOnTokenChange() {
    val tokenFlow = credentialRepository.pubnubToken()

    // Any emission from either source triggers registration; the value is ignored, so repeated
    // values still re-register.
    merge(
        tokenFlow,
        dataStore.data.map { it[ChatRepository.tempPubnubCurrentFcmToken] },
    ).collect {
        pubnubController.registerFcm()
    }
}
