/*
 * Carries an edited screen-time rule: an id from "_id", a name and its per-day rules.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartScreenEditResponse(
    @SerializedName("_id")
    val id: String,
    val name: String,
    val days: List<SmartScreenDayRuleResponse>
)
