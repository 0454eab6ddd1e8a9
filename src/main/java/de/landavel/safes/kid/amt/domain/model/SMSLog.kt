package de.landavel.safes.kid.amt.domain.model

/**
 * An analysed SMS: the category and keyword that matched (empty when none) and whether that
 * category is blocked.
 */
data class SMSLog(
    val id: Long = 0,
    val name: String?,
    val number: String,
    val body: String,
    val type: SMSType,
    val time: Long,
    val category: String,
    val keyword: String,
    val blocked: Boolean
)
