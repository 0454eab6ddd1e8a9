/*
 * Bundles ten injected AMT use cases into one object, so a caller needs one dependency instead of
 * ten. It holds no logic or state of its own and enforces no call order. Each use case is a public
 * read-only property that callers invoke directly. The injector supplies every argument through
 * the constructor.
 */
package de.landavel.safes.kid.amt.domain.usecase.interactor

import de.landavel.safes.kid.amt.domain.usecase.ActivateAMT
import de.landavel.safes.kid.amt.domain.usecase.AnalyzeCall
import de.landavel.safes.kid.amt.domain.usecase.AnalyzeSMS
import de.landavel.safes.kid.amt.domain.usecase.CurrentAMTState
import de.landavel.safes.kid.amt.domain.usecase.DeactivateAMT
import de.landavel.safes.kid.amt.domain.usecase.FetchAMTRules
import de.landavel.safes.kid.amt.domain.usecase.GetLastSMS
import de.landavel.safes.kid.amt.domain.usecase.InitializeAMT
import de.landavel.safes.kid.amt.domain.usecase.StoreLastCallLog
import de.landavel.safes.kid.amt.domain.usecase.TerminateAMT

import javax.inject.Inject

class AMTInteractor @Inject constructor(
    val activateAMT: ActivateAMT,
    val deactivateAMT: DeactivateAMT,
    val initializeAMT: InitializeAMT,
    val terminateAMT: TerminateAMT,
    val analyzeCall: AnalyzeCall,
    val analyzeSMS: AnalyzeSMS,
    val currentAMTState: CurrentAMTState,
    val fetchAMTRules: FetchAMTRules,
    val getLastSMS: GetLastSMS,
    val storeLastCallLog: StoreLastCallLog
)
