package de.landavel.safes.kid.amt.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * GET rule/amt: whether AMT is on, the category and word rules, and the contacts whose calls are
 * blocked.
 */
data class AMTRuleResponse(
    @SerializedName("is_active")
    val isActive: Boolean,
    val categories: List<AMTCategoryResponse>,
    val exceptions: List<AMTExceptionResponse>,
    @SerializedName("blocked_contacts")
    val blockedContacts: List<AMTBlockedContactResponse>,
)

data class AMTCategoryResponse(
    val category: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)

data class AMTExceptionResponse(
    val exception: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)

data class AMTBlockedContactResponse(
    val name: String?,
    val number: String,
)
