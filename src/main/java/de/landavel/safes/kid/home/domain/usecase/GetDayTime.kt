/*
 * Suspend use case returning the repository's DayTime unchanged; the Unit parameter is ignored, so
 * each call simply yields whatever the repository reports at that moment.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.home.domain.model.DayTime
import de.landavel.safes.kid.home.domain.repository.HomeRepository
import javax.inject.Inject

class GetDayTime @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: HomeRepository
) : UseCase<Unit, DayTime>(errorHandler) {

    override suspend fun execute(param: Unit): DayTime {
        return repository.getDayTime()
    }
}
