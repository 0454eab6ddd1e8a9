/*
 * Room row for one watched video; only channelTitle may be null.
 */
package de.landavel.safes.kid.amt.data.local.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A plain class like YoutubeSearchEntity, so there is no generated equals or copy().
 */
@Entity(tableName = "amt_watch_log")
class YoutubeWatchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val videoTitle: String,
    val channelTitle: String?,
    val time: Long,
    val blocked: Boolean,
    val keyword: String,
    val category: String
)
