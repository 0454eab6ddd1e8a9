package de.landavel.safes.kid.web.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A visited URL, kept until SyncWebHistoryWorker has sent it; the timestamp is its key.
 */
@Entity(tableName = "web_history")
data class WebHistoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "browser")
    val browser: String,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean,
    @ColumnInfo(name = "category")
    val category: String?,
)
