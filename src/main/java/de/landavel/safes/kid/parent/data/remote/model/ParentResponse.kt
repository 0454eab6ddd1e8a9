/*
 * Gson model of the parent response, mapping its snake_case JSON keys onto Kotlin properties.
 */
package de.landavel.safes.kid.parent.data.remote.model

import com.google.gson.annotations.SerializedName

data class ParentResponse(
    @SerializedName("full_name")
    val name: String?,
    @SerializedName("payment_plan_type")
    val paymentPlanType: String,
)
