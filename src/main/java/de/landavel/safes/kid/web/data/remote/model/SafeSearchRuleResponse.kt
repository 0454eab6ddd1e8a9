package de.landavel.safes.kid.web.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * GET rule/safe-search: the blocked word categories and the word exceptions.
 */
data class SafeSearchRuleResponse(
    val categories: List<CategoryRuleResponse>,
    val exceptions: List<WordExceptionResponse>,
)

/**
 * A search word the parent blocks or allows whatever its category.
 */
data class WordExceptionResponse(
    val word: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)
