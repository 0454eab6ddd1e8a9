package de.landavel.safes.kid.web.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One visited URL as POST report/web-history sends it.
 */
data class WebHistoryRequest(
    val url: String,
    val browser: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
    val category: String?,
    val timestamp: Long,
)

/**
 * One search as POST report/search-history sends it.
 */
data class SearchHistoryRequest(
    val content: String,
    val engine: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
    val keyword: String?,
    val category: String?,
    val timestamp: Long,
)

/**
 * The body of both history reports.
 */
data class HistoryListRequest<T>(
    val items: List<T>,
)
