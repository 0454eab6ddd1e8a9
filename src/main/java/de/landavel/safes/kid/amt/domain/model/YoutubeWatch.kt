/*
 * Video record whose id defaults to zero; as a plain class, instances compare by reference, not by
 * fields.
 */
package de.landavel.safes.kid.amt.domain.model

class YoutubeWatch (
    val id: Long = 0,
    val videoTitle: String,
    val channelTitle: String?,
    val time: Long,
    val blocked: Boolean,
    val keyword: String,
    val category: String
)
