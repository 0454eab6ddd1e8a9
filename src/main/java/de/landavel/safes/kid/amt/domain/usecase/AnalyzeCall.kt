package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.AMTAnalyzer
import de.landavel.safes.kid.amt.domain.model.PhoneNumber
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * True when calls from the number are blocked.
 */
class AnalyzeCall @Inject constructor(
    private val analyzer: AMTAnalyzer
) : InternalSuspendUseCase<PhoneNumber, Boolean>() {

    override suspend fun execute(param: PhoneNumber): Boolean = analyzer.isCallBlocked(param)
}
