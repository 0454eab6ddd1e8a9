/*
 * Room table holding the child record, keyed by child_id.
 */
package de.landavel.safes.kid.child.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "child",
    primaryKeys = ["child_id"],
)
/**
 * Only avatar is nullable; birth year is kept as text, matching ChildResponse.birthYear.
 */
data class ChildEntity(
    @ColumnInfo(name = "child_id") val childId: String,
    @ColumnInfo(name = "device_id") val deviceId: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "avatar") val avatar: String?,
    @ColumnInfo(name = "birth_year") val birthYear: String,
    @ColumnInfo(name = "gender") val gender: String,
    @ColumnInfo(name = "device_name") val deviceName: String,
)
