package de.landavel.safes.kid.amt.domain.model

/**
 * The outcome of analysing a text: the word and category that matched (empty when none) and
 * whether it is blocked.
 */
data class AMTAnalyzeResult(
    val keyword: String,
    val category: String,
    val blocked: Boolean
)
