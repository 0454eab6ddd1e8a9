package de.landavel.safes.kid.parent.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parent")
data class ParentEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    val name: String?,
    val isPremium: Boolean,
)
