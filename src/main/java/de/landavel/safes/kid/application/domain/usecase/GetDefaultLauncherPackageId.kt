/*
 * Returns the package of the default home launcher, or an empty string when none resolves. It runs
 * without suspending and takes no error handler.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import javax.inject.Inject

class GetDefaultLauncherPackageId @Inject constructor(
    private val repository: ApplicationRepository
) : InternalUseCase<Unit, String>() {

    override fun execute(param: Unit): String =
        repository.getDefaultLauncherPackage()

}
