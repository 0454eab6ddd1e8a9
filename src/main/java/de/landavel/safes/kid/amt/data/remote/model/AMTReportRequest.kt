package de.landavel.safes.kid.amt.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The body of an AMT report: {"data": [...]}.
 */
data class AMTListRequest<T>(
    val data: List<T>
)

data class CallLogRequest(
    val number: String,
    val name: String?,
    val duration: Int,
    val type: String,
    val time: Long,
)

data class SMSLogRequest(
    val number: String,
    val name: String?,
    val body: String,
    val type: String,
    val time: Long,
    val category: String,
    val keyword: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)

data class YoutubeSearchRequest(
    val query: String,
    val time: Long,
    val category: String,
    val keyword: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)

data class YoutubeWatchRequest(
    @SerializedName("video_title")
    val videoTitle: String,
    @SerializedName("channel_title")
    val channelTitle: String?,
    val time: Long,
    val category: String,
    val keyword: String,
    @SerializedName("is_blocked")
    val blocked: Boolean,
)
