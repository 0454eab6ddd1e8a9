/*
 * Streams whether the user should be told to download the offline databases. The flow comes
 * straight from the notifications repository, the same repository that SetNotificationFirstVisit
 * writes through.
 */
package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ShouldBeNotifiedForDownloadOfflineDbs @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationsRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> {
        return repository.shouldBeNotifiedForDownloadOfflineDbs()
    }
}
