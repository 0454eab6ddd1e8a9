/*
 * Maps a socket instant-block message's is_active field onto isBlock.
 */
package de.landavel.safes.kid.instant_block.data.remote.model

import com.google.gson.annotations.SerializedName

data class InstantBlockStateStream(
    @SerializedName("is_active")
    val isBlock: Boolean,
)
