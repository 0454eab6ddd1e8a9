/*
 * Returns this app's own package name as the context reports it. It runs synchronously as an
 * InternalUseCase and has no error handler.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import javax.inject.Inject

class GetSafesAppPackageId @Inject constructor(
    private val repository: ApplicationRepository
) : InternalUseCase<Unit, String>() {

    override fun execute(param: Unit): String =
        repository.getSafesKidsPackageId()

}
