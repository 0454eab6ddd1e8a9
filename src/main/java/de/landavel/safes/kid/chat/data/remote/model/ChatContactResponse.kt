/*
 * One chat contact; JSON _id fills id, while name, avatar and role may be absent.
 */
package de.landavel.safes.kid.chat.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatContactResponse(
    @SerializedName("_id") val id: String,
    val name: String?,
    val avatar: String?,
    val role: String?
)
