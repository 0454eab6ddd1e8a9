/*
 * Writes the app-closed flag through the FCM repository. The Boolean parameter is stored as given,
 * and GetAppIsClose reads it back.
 */
package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.notification.domain.repository.FCMRepository
import javax.inject.Inject

class SetAppIsClose @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: FCMRepository,
) : UseCase<Boolean, Unit>(errorHandler) {

    override suspend fun execute(param: Boolean) {
        repository.setAppClosed(param)
    }
}
