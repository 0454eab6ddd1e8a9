/*
 * Groups six core use cases into one injectable holder, so a caller takes a single dependency
 * instead of six. It holds no logic or state of its own and only exposes each use case as a public
 * property.
 */
package de.landavel.safes.kid.core.domain.usecase.interactor

import de.landavel.safes.kid.core.domain.usecase.ActiveState
import de.landavel.safes.kid.core.domain.usecase.ChangeAppActiveState
import de.landavel.safes.kid.core.domain.usecase.DisableCore
import de.landavel.safes.kid.core.domain.usecase.EnableCore
import de.landavel.safes.kid.core.domain.usecase.GetActiveState
import de.landavel.safes.kid.core.domain.usecase.InvalidateRequiredCoreFunctionalities
import javax.inject.Inject

class CoreInteractor @Inject constructor(
    val enableCore: EnableCore,
    val disableCore: DisableCore,
    val getActiveState: GetActiveState,
    val activeState: ActiveState,
    val changeAppActiveState: ChangeAppActiveState,
    val invalidateRequiredCoreFunctionalities: InvalidateRequiredCoreFunctionalities
)
