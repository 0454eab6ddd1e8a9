package de.landavel.safes.kid.amt.domain

import de.landavel.safes.kid.amt.domain.model.AMTAnalyzeResult
import de.landavel.safes.kid.amt.domain.model.PhoneNumber

/**
 * Decides what AMT blocks: words of a text against the AMT rules and the offline word database,
 * and phone numbers against the blocked numbers.
 */
interface AMTAnalyzer {

    suspend fun analyzeContent(content: String): AMTAnalyzeResult

    suspend fun isCallBlocked(phoneNumber: PhoneNumber): Boolean
}
