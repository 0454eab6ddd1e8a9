package de.landavel.safes.kid.web.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search word the parent blocks or allows whatever its category.
 */
@Entity(tableName = "safe_search_exception")
data class SafeSearchExceptionEntity(
    @PrimaryKey
    @ColumnInfo(name = "word")
    val word: String,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean,
)
