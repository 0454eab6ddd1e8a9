/*
 * Exposes the repository call that ends application usage histories as a suspend use case that
 * takes Unit and returns nothing.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase

import javax.inject.Inject

class EndAllApplicationUsageHistories @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {
        repository.endAllApplicationUsageHistories()
    }
}
