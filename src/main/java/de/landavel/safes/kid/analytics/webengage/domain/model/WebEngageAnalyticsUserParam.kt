/*
 * Attribute keys for user profiles, written in title case with spaces, unlike the snake_case event
 * names.
 */
package de.landavel.safes.kid.analytics.webengage.domain.model

import androidx.annotation.Keep

@Keep
object WebEngageAnalyticsUserParam {
    const val Country = "Country"
    const val Gender = "Gender"
    const val IsActive = "Is Active"
    const val ChildId = "Child Id"
    const val ParentId = "Parent Id"
}
