/*
 * Exposes the auth repository's terms-of-service first-visit value as a Flow of Boolean and takes
 * no input; SetTermsOfServiceFirstVisit calls the matching setter on the same repository.
 */
package de.landavel.safes.kid.authentication.domain.usecase

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class TermsOfServiceFirstVisit @Inject constructor(
        private val repository: AuthRepository,
        errorHandler: ErrorHandler
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    override fun execute(param: Unit): Flow<Boolean> = repository.termsOfServiceFirstVisit()
}
