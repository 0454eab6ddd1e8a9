/*
 * Use case that exposes the role as a Flow; it takes no input and returns the repository's stream
 * unchanged.
 */
package de.landavel.safes.kid.role.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalFlowUseCase
import de.landavel.safes.kid.role.domain.repository.RoleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AppRole @Inject constructor(
    private val repository: RoleRepository,
) : InternalFlowUseCase<Unit, de.landavel.safes.kid.role.domain.model.AppRole>() {
    override fun execute(param: Unit): Flow<de.landavel.safes.kid.role.domain.model.AppRole> {
        return repository.appRole()
    }
}
