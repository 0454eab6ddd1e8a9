/*
 * Delegates to the repository's removeUnusedUsageHistories with no input. Which histories count as
 * unused is decided entirely by the repository.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

class RemoveUnusedUsageHistories @Inject constructor(
    private val repository: ApplicationRepository
): InternalSuspendUseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {
        repository.removeUnusedUsageHistories()
    }
}
