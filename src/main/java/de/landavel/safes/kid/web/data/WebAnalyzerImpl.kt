/*
 * Decides whether a search query or visited URL is blocked, allowed or only reported as Info. Word
 * and domain exceptions from WebRepository are checked first. Failing those, the offline database
 * maps words and domains to categories, and WebRepository says whether each category is blocked.
 */
package de.landavel.safes.kid.web.data

import de.landavel.safes.kid.offline_database.domain.repository.OfflineDatabaseRepository
import de.landavel.safes.kid.web.domain.WebAnalyzer
import de.landavel.safes.kid.web.domain.model.WebAnalyzeResult
import de.landavel.safes.kid.web.domain.model.WebType
import de.landavel.safes.kid.web.domain.repository.WebRepository

import java.net.URI

import javax.inject.Inject

class WebAnalyzerImpl @Inject constructor(
    private val webRepository: WebRepository,
    private val offlineDatabaseRepository: OfflineDatabaseRepository
) : WebAnalyzer {

    companion object {
        private const val DefaultHostSubDomain = "www."
        private const val DefaultNoCategory = "safes.no.category"
    }

    /**
     * An explicit word exception that blocks wins first. Then the first word whose offline
     * category is blocked and that is not explicitly allowed decides; if every such word is
     * explicitly allowed, the result is Allowed. With no match, the result is Info.
     */
    override suspend fun analyzeContent(webType: WebType.Search): WebAnalyzeResult.Search {
        // Splitting on single spaces leaves empty strings where spaces repeat, and the filter
        // removes them. For example, "a  b a" splits to [a, "", b, a], distinct gives [a, "", b],
        // and the filter gives [a, b].
        val words = webType.content
            .split(" ")
            .distinct()
            .filter { it.isNotEmpty() && it.isNotBlank() }

        words.forEach { word ->
            if (webRepository.isWordExceptionBlocked(word) == true) {
                return WebAnalyzeResult.Search.Blocked(
                    content = webType.content,
                    blockedKeyword = word,
                    engine = webType.engine,
                    category = null
                )
            }
        }

        // Words with no offline entry get the placeholder category and are dropped. When a word
        // has several details, only the first detail's category is used.
        val safeSearchCategories = words.map { word ->
            word to (offlineDatabaseRepository.getWordDetail(word).firstOrNull()?.category ?: DefaultNoCategory)
        }.filter { it.second != DefaultNoCategory }

        val blockedCategoryWords = safeSearchCategories.filter { (_, category) ->
            webRepository.isSafeSearchCategoryBlocked(category)
        }
        // The earlier loop has already returned on any true exception, so != false matches only
        // words with no exception (null). Such a word is preferred over an explicitly allowed one.
        val blockedSafeSearch = blockedCategoryWords.find { (word, _) ->
            webRepository.isWordExceptionBlocked(word) != false
        } ?: blockedCategoryWords.firstOrNull() ?: return WebAnalyzeResult.Search.Info(
            content = webType.content,
            engine = webType.engine
        )

        // For the chosen word, null (no exception) means Blocked, and false means the word was
        // explicitly allowed.
        return if (webRepository.isWordExceptionBlocked(blockedSafeSearch.first) != false) {
            WebAnalyzeResult.Search.Blocked(
                content = webType.content,
                blockedKeyword = blockedSafeSearch.first,
                engine = webType.engine,
                category = blockedSafeSearch.second
            )
        } else {
            WebAnalyzeResult.Search.Allowed(
                content = webType.content,
                allowedKeyword = blockedSafeSearch.first,
                engine = webType.engine,
                category = blockedSafeSearch.second
            )
        }
    }

    override suspend fun analyzeUrl(webType: WebType.Web): WebAnalyzeResult.Web {
        val host = runCatching {
            URI(webType.url).host.removePrefix(DefaultHostSubDomain)
        }.getOrNull() ?: return WebAnalyzeResult.Web.Info(
            url = webType.url
        )

        // A domain exception decides the result before any category lookup, whether it is true or
        // false; null means no exception exists.
        webRepository.isDomainExceptionBlocked(host)?.let { blocked ->
            return if (blocked) {
                WebAnalyzeResult.Web.Blocked(webType.url, null)
            } else {
                WebAnalyzeResult.Web.Allowed(webType.url, null)
            }
        }

        val blockedWebCategory = offlineDatabaseRepository.getDomainDetail(host)
            .map { it to webRepository.isWebFilterCategoryBlocked(it.category) }
            .firstOrNull { it.second }
            ?.first?.category

        // Unlike searches, a URL never comes out Allowed through categories; with no blocked
        // category it is reported as Info.
        return if (blockedWebCategory != null) {
            WebAnalyzeResult.Web.Blocked(webType.url, blockedWebCategory)
        } else {
            WebAnalyzeResult.Web.Info(
                url = webType.url
            )
        }
    }
}
