package de.landavel.safes.kid.web.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A web-content category from the parent's rule and whether sites in it are blocked.
 */
@Entity(tableName = "web_filter_category")
data class WebFilterCategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "category")
    val category: String,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean,
)
