/*
 * Use case that suspends for a single read of the role, for callers that need one value rather
 * than a stream.
 */
package de.landavel.safes.kid.role.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.role.domain.model.AppRole
import de.landavel.safes.kid.role.domain.repository.RoleRepository
import javax.inject.Inject

class GetAppRole @Inject constructor(
    private val repository: RoleRepository,
) : InternalSuspendUseCase<Unit, AppRole>() {
    override suspend fun execute(param: Unit): AppRole {
        return repository.getAppRole()
    }
}
