package de.landavel.safes.kid.web.domain

import de.landavel.safes.kid.web.domain.model.WebAnalyzeResult
import de.landavel.safes.kid.web.domain.model.WebType

/**
 * Judges a search by its words and a page by its domain against the parent's rules.
 */
interface WebAnalyzer {
    suspend fun analyzeContent(webType: WebType.Search): WebAnalyzeResult.Search

    suspend fun analyzeUrl(webType: WebType.Web): WebAnalyzeResult.Web
}
