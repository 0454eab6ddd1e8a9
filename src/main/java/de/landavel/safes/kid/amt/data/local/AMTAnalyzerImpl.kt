package de.landavel.safes.kid.amt.data.local

import android.telephony.PhoneNumberUtils
import de.landavel.safes.kid.amt.domain.AMTAnalyzer
import de.landavel.safes.kid.amt.domain.model.AMTAnalyzeResult
import de.landavel.safes.kid.amt.domain.model.PhoneNumber
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import javax.inject.Inject

/**
 * Checks texts word by word against the AMT exceptions and, through the offline word database,
 * the AMT category rules; checks numbers against the blocked numbers.
 */
class AMTAnalyzerImpl @Inject constructor(
    private val amtRepository: AMTRepository,
    private val offlineDatabaseRepository: OfflineDatabaseRepository,
) : AMTAnalyzer {

    /**
     * A word exception that blocks wins first. Then the first word whose offline category is
     * blocked and that no exception allows decides; if an exception allows every such word, the
     * first of them is reported as not blocked. Otherwise the first categorised word is reported
     * as not blocked.
     */
    override suspend fun analyzeContent(content: String): AMTAnalyzeResult {
        val words = content
            .split(" ")
            .distinct()
            .filter { it.isNotBlank() }

        words.forEach { word ->
            if (amtRepository.isExceptionBlocked(word) == true) {
                return AMTAnalyzeResult(keyword = word, category = "", blocked = true)
            }
        }

        val categories = words.mapNotNull { word ->
            offlineDatabaseRepository.getWordDetail(word).firstOrNull()?.let { word to it.category }
        }

        val blockedCategoryWords = categories.filter { (_, category) ->
            amtRepository.isCategoryBlocked(category) == true
        }
        val blockedCategory = blockedCategoryWords.find { (word, _) ->
            amtRepository.isExceptionBlocked(word) != false
        } ?: blockedCategoryWords.firstOrNull() ?: return categories.firstOrNull()
            ?.let { (word, category) -> AMTAnalyzeResult(word, category, blocked = false) }
            ?: AMTAnalyzeResult(keyword = "", category = "", blocked = false)

        return AMTAnalyzeResult(
            keyword = blockedCategory.first,
            category = blockedCategory.second,
            blocked = amtRepository.isExceptionBlocked(blockedCategory.first) != false
        )
    }

    override suspend fun isCallBlocked(phoneNumber: PhoneNumber): Boolean =
        amtRepository.getBlockedNumbers().any { PhoneNumberUtils.compare(it, phoneNumber.number) }
}
