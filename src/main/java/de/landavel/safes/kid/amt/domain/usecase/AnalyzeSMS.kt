package de.landavel.safes.kid.amt.domain.usecase

import de.landavel.safes.kid.amt.domain.AMTAnalyzer
import de.landavel.safes.kid.amt.domain.model.SMSLog
import de.landavel.safes.kid.amt.domain.model.SystemSMSLog
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * Analyses an SMS body, stores the result and starts its sync.
 */
class AnalyzeSMS @Inject constructor(
    private val analyzer: AMTAnalyzer,
    private val repository: AMTRepository
) : InternalSuspendUseCase<SystemSMSLog, SMSLog>() {

    override suspend fun execute(param: SystemSMSLog): SMSLog {
        val result = analyzer.analyzeContent(param.body)
        val smsLog = SMSLog(
            name = param.name,
            number = param.address,
            body = param.body,
            type = param.type,
            time = param.date,
            category = result.category,
            keyword = result.keyword,
            blocked = result.blocked
        )
        repository.storeSMSLog(smsLog)
        return smsLog
    }
}
