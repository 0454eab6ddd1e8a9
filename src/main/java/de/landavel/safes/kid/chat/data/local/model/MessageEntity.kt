package de.landavel.safes.kid.chat.data.local.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.landavel.safes.kid.chat.domain.model.MessageStatus
import de.landavel.safes.kid.chat.domain.model.MessageType

/**
 * Ids are never generated here, so every caller must supply a unique id; time and timeToken are
 * stored separately.
 */
@Entity(tableName = "messages")
@Keep
data class MessageEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val message: String,
    val time: Long,
    val timeToken: Long,
    val type: MessageType,
    val status: MessageStatus,
    val channelId: String,
    val senderId: String
)
