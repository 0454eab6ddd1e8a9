package de.landavel.safes.kid.web.data.repository.mapper

import de.landavel.safes.kid.web.data.local.model.SafeSearchCategoryEntity
import de.landavel.safes.kid.web.data.local.model.SafeSearchExceptionEntity
import de.landavel.safes.kid.web.data.local.model.SearchHistoryEntity
import de.landavel.safes.kid.web.data.local.model.WebFilterCategoryEntity
import de.landavel.safes.kid.web.data.local.model.WebFilterExceptionEntity
import de.landavel.safes.kid.web.data.local.model.WebHistoryEntity
import de.landavel.safes.kid.web.data.remote.model.CategoryRuleResponse
import de.landavel.safes.kid.web.data.remote.model.DomainExceptionResponse
import de.landavel.safes.kid.web.data.remote.model.SearchHistoryRequest
import de.landavel.safes.kid.web.data.remote.model.WebHistoryRequest
import de.landavel.safes.kid.web.data.remote.model.WordExceptionResponse

/**
 * Maps the rule responses to their tables and the history rows to their reports.
 */
fun CategoryRuleResponse.toWebFilterCategoryEntity() =
    WebFilterCategoryEntity(category = category, blocked = blocked)

fun DomainExceptionResponse.toWebFilterExceptionEntity() =
    WebFilterExceptionEntity(domain = domain, blocked = blocked)

fun CategoryRuleResponse.toSafeSearchCategoryEntity() =
    SafeSearchCategoryEntity(category = category, blocked = blocked)

fun WordExceptionResponse.toSafeSearchExceptionEntity() =
    SafeSearchExceptionEntity(word = word, blocked = blocked)

fun WebHistoryEntity.toWebHistoryRequest() =
    WebHistoryRequest(url = url, browser = browser, blocked = blocked, category = category, timestamp = timestamp)

fun SearchHistoryEntity.toSearchHistoryRequest() =
    SearchHistoryRequest(
        content = content,
        engine = engine,
        blocked = blocked,
        keyword = keyword,
        category = category,
        timestamp = timestamp
    )
