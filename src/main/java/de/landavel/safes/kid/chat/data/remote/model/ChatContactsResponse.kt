/*
 * Response body wrapping the contact list under the members key.
 */
package de.landavel.safes.kid.chat.data.remote.model

data class ChatContactsResponse(
    val members: List<ChatContactResponse>
)
