/*
 * Inline wrapper around a possibly null channel id, with DefaultCreateChannel holding null.
 */
package de.landavel.safes.kid.chat.domain.model

@JvmInline
value class CreateChannel(val channelId: String?) {
    companion object {
        val DefaultCreateChannel = CreateChannel(null)
    }
}
