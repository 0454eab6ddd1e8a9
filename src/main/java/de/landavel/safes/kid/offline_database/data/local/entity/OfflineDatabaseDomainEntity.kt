/*
 * Room entity for table offline_urls, holding a domain and its category.
 */
package de.landavel.safes.kid.offline_database.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "offline_urls",
)
data class OfflineDatabaseDomainEntity(
    @PrimaryKey
    @ColumnInfo
    val id: Long,

    @ColumnInfo(name = "url")
    val domain: String,

    @ColumnInfo
    val category: String
)
