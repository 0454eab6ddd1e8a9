package de.landavel.safes.kid.web.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search the child made, kept until SyncSearchHistoryWorker has sent it; the timestamp is its
 * key. [keyword] is the word that decided the verdict, if any.
 */
@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "content")
    val content: String,
    @ColumnInfo(name = "engine")
    val engine: String,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean,
    @ColumnInfo(name = "keyword")
    val keyword: String?,
    @ColumnInfo(name = "category")
    val category: String?,
)
