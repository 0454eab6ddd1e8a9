package de.landavel.safes.kid.web.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * GET rule/web-content: the blocked categories and the domain exceptions.
 */
data class WebFilterRuleResponse(
    val categories: List<CategoryRuleResponse>,
    val exceptions: List<DomainExceptionResponse>,
)

/**
 * A domain the parent blocks or allows whatever its category.
 */
data class DomainExceptionResponse(
    val domain: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)
