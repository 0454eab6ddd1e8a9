/*
 * Request body that sends a PIN; Gson writes it under the key pincode.
 */
package de.landavel.safes.kid.authentication.data.remote.model

import com.google.gson.annotations.SerializedName

data class CheckPinCodeRequest(
    @SerializedName("pincode") val pinCode: String
)
