/*
 * Wraps the repository's chat announcement visibility Flow as a FlowUseCase taking Unit; execute
 * hands back that Flow directly, and ErrorHandler is passed only to the base class.
 */
package de.landavel.safes.kid.home.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.home.domain.repository.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChatAnnouncementVisibility @Inject constructor(
    private val repository: HomeRepository,
    errorHandler: ErrorHandler
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> {
        return repository.chatAnnouncementVisibility()
    }
}
