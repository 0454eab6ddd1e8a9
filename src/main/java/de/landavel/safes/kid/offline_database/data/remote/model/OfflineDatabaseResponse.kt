/*
 * Gson fills the two database download URLs from the JSON keys web_filter_db and safe_search_db.
 */
package de.landavel.safes.kid.offline_database.data.remote.model

import com.google.gson.annotations.SerializedName

data class OfflineDatabaseResponse(
    @SerializedName("web_filter_db")
    val webFilterDatabaseUrl: String,
    @SerializedName("safe_search_db")
    val safeSearchDatabaseUrl: String
)
