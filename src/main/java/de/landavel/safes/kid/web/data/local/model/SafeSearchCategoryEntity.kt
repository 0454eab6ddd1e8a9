package de.landavel.safes.kid.web.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A safe-search word category from the parent's rule and whether searches in it are blocked.
 */
@Entity(tableName = "safe_search_category")
data class SafeSearchCategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "category")
    val category: String,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean,
)
