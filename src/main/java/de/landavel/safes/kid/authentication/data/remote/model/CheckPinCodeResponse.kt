/*
 * Response body whose is_verified flag says whether the submitted PIN was accepted.
 */
package de.landavel.safes.kid.authentication.data.remote.model

import com.google.gson.annotations.SerializedName

data class CheckPinCodeResponse(
    @SerializedName("is_verified")
    val isVerified: Boolean,
)
