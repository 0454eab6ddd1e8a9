/*
 * Holds one app rule decoded by Gson, mapping the JSON keys "_id" and "rule_type" onto Kotlin
 * property names.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartAppRuleResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("rule_type")
    val ruleType: String,
    val applications: List<SmartAppApplicationResponse>,
    val days: List<SmartAppDayRuleResponse>?,
)
