/*
 * Reads the app-closed flag from the FCM repository. The nullable result is passed through
 * unchanged, so callers must handle null as well as true and false.
 */
package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.notification.domain.repository.FCMRepository
import javax.inject.Inject

class GetAppIsClose @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: FCMRepository,
) : UseCase<Unit, Boolean?>(errorHandler) {

    override suspend fun execute(param: Unit): Boolean? {
        return repository.getIsAppClosed()
    }
}
