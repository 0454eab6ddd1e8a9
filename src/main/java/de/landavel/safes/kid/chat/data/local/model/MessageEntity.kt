/*
 * Room table row for one chat message, keyed by a caller-supplied id; the enum fields are stored
 * through the listed converters.
 */
package de.landavel.safes.kid.chat.data.local.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.landavel.safes.kid.chat.data.local.converter.MessageStatusConverter
import de.landavel.safes.kid.chat.data.local.converter.MessageTypeConverter
import de.landavel.safes.kid.chat.domain.model.MessageStatus
import de.landavel.safes.kid.chat.domain.model.MessageType

@Entity(tableName = "message")
@TypeConverters(MessageStatusConverter::class, MessageTypeConverter::class)
@Keep
data class MessageEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val message: String,
    @ColumnInfo(name = "publishedAt")
    val time: Long,
    @ColumnInfo(name = "tk")
    val timeToken: Long,
    val type: MessageType,
    @ColumnInfo(name = "state")
    val status: MessageStatus,
    val channelId: String,
    val senderId: String
)
