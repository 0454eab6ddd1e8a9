/*
 * Flow-based use case that reports whether a user exists; execute is not suspend and hands back
 * the repository's hasUser Flow, so callers get each value the flow emits.
 */
package de.landavel.safes.kid.child.domain.usecase

import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.child.domain.repository.ChildRepository

import javax.inject.Inject

class HasUser @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : FlowUseCase<Unit, Boolean>(errorHandler = errorHandler) {

    override fun execute(param: Unit) = repository.hasUser()

}
