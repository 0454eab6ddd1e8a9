package de.landavel.safes.kid.web.domain.repository

/**
 * The parent's web-content and safe-search rules, and the visits and searches recorded for the
 * parent.
 */
interface WebRepository {
    /** Follows the socket's rule events and starts the history syncs. */
    fun initialize()

    fun terminate()

    fun fetchWebFilterRules()

    fun fetchSafeSearchRules()

    /** Null when the domain has no exception. */
    suspend fun isDomainExceptionBlocked(domain: String): Boolean?

    /** Null when the word has no exception. */
    suspend fun isWordExceptionBlocked(word: String): Boolean?

    suspend fun isWebFilterCategoryBlocked(category: String): Boolean

    suspend fun isSafeSearchCategoryBlocked(category: String): Boolean

    suspend fun storeWebHistory(url: String, browser: String, blocked: Boolean, category: String?)

    suspend fun storeSearchHistory(
        content: String,
        engine: String,
        blocked: Boolean,
        keyword: String?,
        category: String?
    )

    suspend fun removeAllData()
}
