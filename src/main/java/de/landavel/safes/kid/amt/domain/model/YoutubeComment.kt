/*
 * Immutable value holding a comment with its video, optional channel, time, blocked flag, keyword
 * and category.
 */
package de.landavel.safes.kid.amt.domain.model

data class YoutubeComment(
    val comment: String,
    val videoTitle: String,
    val channelTitle: String?,
    val time: Long,
    val blocked: Boolean,
    val keyword: String,
    val category: String
)
