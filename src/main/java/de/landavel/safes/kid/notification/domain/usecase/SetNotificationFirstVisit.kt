/*
 * Records the notification first-visit marker through the notifications repository. Execute
 * returns the repository's Unit result, so completion means the suspending write call has
 * returned.
 */
package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository
import javax.inject.Inject

class SetNotificationFirstVisit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: NotificationsRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        return repository.setFirstVisit()
    }
}
