package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * The foreground changed to the given package: the usage of every other package ends now. While
 * only that package's history is open it stays open.
 */
class UpdateApplicationUsage @Inject constructor(
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<String, Unit>() {

    override suspend fun execute(param: String) {
        if (repository.getUndoneApplicationUsage().any { it.packageId != param }) {
            repository.endAllApplicationUsageHistories()
        }
    }
}
