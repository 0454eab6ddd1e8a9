/*
 * Bundles the streaming and one-shot role use cases so that callers can inject both through one
 * object.
 */
package de.landavel.safes.kid.role.domain.usecase.interactor

import de.landavel.safes.kid.role.domain.usecase.AppRole
import de.landavel.safes.kid.role.domain.usecase.GetAppRole
import javax.inject.Inject

class RoleInteractor @Inject constructor(
    val appRole: AppRole,
    val getAppRole: GetAppRole,
)
