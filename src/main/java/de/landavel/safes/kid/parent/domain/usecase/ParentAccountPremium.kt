/*
 * Flow use case that exposes the parent's premium status as a stream of booleans. The repository
 * has already turned null into false and removed consecutive duplicates.
 */
package de.landavel.safes.kid.parent.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.parent.domain.repository.ParentRepository

import javax.inject.Inject

class ParentAccountPremium @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {
    override fun execute(param: Unit) = repository.parentAccountPremium()
}
