/*
 * Immutable search record whose id defaults to zero when not supplied.
 */
package de.landavel.safes.kid.amt.domain.model

data class YoutubeSearch constructor(
    val id: Long = 0,
    val query: String,
    val time: Long,
    val blocked: Boolean,
    val keyword: String,
    val category: String
)
