/*
 * Reads the first-visit flag once through a suspend repository call and returns it as is;
 * SetHomeFirstVisit is the matching call that asks the repository to change it.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.home.domain.repository.HomeRepository
import javax.inject.Inject

class GetHomeFirstVisit @Inject constructor(
    private val repository: HomeRepository,
    errorHandler: ErrorHandler
) : UseCase<Unit, Boolean>(errorHandler) {

    override suspend fun execute(param: Unit): Boolean {
        return repository.homeFirstVisit()
    }
}
