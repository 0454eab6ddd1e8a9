/*
 * Passes a SetupState to the repository from a suspend use case whose input is that state and
 * whose result is Unit.
 */
package de.landavel.safes.kid.permission.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.permission.domain.model.SetupState
import de.landavel.safes.kid.permission.domain.repositoy.PermissionRepository
import javax.inject.Inject

class SetSetupState @Inject constructor(
    errorHandler: ErrorHandler,
    private var permissionRepository: PermissionRepository
) : UseCase<SetupState, Unit>(errorHandler) {

    /**
     * The call goes to sendSetupState, the non-suspending repository method, not to the suspend
     * setSetupState.
     */
    override suspend fun execute(param: SetupState) {
        permissionRepository.sendSetupState(param)
    }
}
