/*
 * Child profile fields for analytics; every field is a nullable String.
 */
package de.landavel.safes.kid.analytics.webengage.domain.model

import androidx.annotation.Keep

@Keep
data class WebEngageAnalyticsChildParam(
    val birthYear: String?,
    val childId: String?,
    val gender: String?,
    val parentId: String?
)
