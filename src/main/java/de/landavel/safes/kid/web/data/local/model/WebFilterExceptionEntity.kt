package de.landavel.safes.kid.web.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A domain the parent blocks or allows whatever its category.
 */
@Entity(tableName = "web_filter_exception")
data class WebFilterExceptionEntity(
    @PrimaryKey
    @ColumnInfo(name = "domain")
    val domain: String,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean,
)
