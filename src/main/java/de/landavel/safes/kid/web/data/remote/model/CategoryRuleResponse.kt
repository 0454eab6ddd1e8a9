package de.landavel.safes.kid.web.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One category of a web-content or safe-search rule and whether it is blocked.
 */
data class CategoryRuleResponse(
    val category: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)
