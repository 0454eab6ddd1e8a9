package de.landavel.safes.kid.access.domain.usecase.interactor

import de.landavel.safes.kid.access.domain.usecase.FetchAppAccess
import de.landavel.safes.kid.access.domain.usecase.MonitorAppAccess
import javax.inject.Inject

/**
 * Groups the access use cases so callers can inject one object.
 */
class AccessInteractor @Inject constructor(
    val fetchAppAccess: FetchAppAccess,
    val monitorAppAccess: MonitorAppAccess,
)
