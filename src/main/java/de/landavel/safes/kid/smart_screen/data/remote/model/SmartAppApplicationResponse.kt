/*
 * An application's name and package id, the id read from JSON key pk.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartAppApplicationResponse(
    val name: String,
    @SerializedName("pk")
    val packageId: String,
)
