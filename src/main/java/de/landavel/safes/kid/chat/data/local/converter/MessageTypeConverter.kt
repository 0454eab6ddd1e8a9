/*
 * Lets Room keep MessageType in a text column: it writes type.value, not the name, and reads it
 * back through MessageType.getType.
 */
package de.landavel.safes.kid.chat.data.local.converter

import androidx.room.TypeConverter
import de.landavel.safes.kid.chat.domain.model.MessageType

class MessageTypeConverter {

    @TypeConverter
    fun toMessageType(name: String): MessageType = MessageType.getType(name)

    @TypeConverter
    fun fromMessageType(type: MessageType): String = type.value
}
