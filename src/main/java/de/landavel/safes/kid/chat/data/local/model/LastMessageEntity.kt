/*
 * Room view yielding each channel's latest message, one row per channelId.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * SQLite takes message from the row holding MAX(time).
 */
@DatabaseView(
    viewName = "last_message_view",
    value = """
    SELECT channelId, message, MAX(time) AS time
    FROM messages
    GROUP BY channelId
"""
)
data class LastMessageEntity(
    val channelId: String,
    val message: String,
    @ColumnInfo(name = "publishedAt")
    val time: Long
)
