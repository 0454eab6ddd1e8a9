/*
 * Lets Room keep MessageStatus in a text column: it writes the status name and reads it back
 * through MessageStatus.getMessageStatus.
 */
package de.landavel.safes.kid.chat.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.kid.chat.domain.model.MessageStatus

class MessageStatusConverter {

    @TypeConverter
    fun toMessageStatus(name: String): MessageStatus = MessageStatus.getMessageStatus(name)

    @TypeConverter
    fun fromMessageStatus(status: MessageStatus): String = status.name
}
