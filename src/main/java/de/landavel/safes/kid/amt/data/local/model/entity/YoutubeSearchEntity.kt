/*
 * Room row for one search query, with its time, blocked flag, keyword and category.
 */
package de.landavel.safes.kid.amt.data.local.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A plain class, not a data class, so instances compare by reference and have no copy().
 */
@Entity(tableName = "amt_search_log")
class YoutubeSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val query: String,
    val time: Long,
    val blocked: Boolean,
    val keyword: String,
    val category: String
)
