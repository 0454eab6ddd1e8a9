/*
 * Room entity for table offline_words, holding one word with its category.
 */
package de.landavel.safes.kid.offline_database.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "offline_words",
)
data class OfflineDatabaseWordEntity(
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    
    @ColumnInfo
    val word: String,
    
    @ColumnInfo
    val category: String
)
