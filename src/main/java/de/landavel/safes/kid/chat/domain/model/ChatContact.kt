/*
 * Describes a contact by id, optional avatar and name, and role.
 */
package de.landavel.safes.kid.chat.domain.model

data class ChatContact(
    val id: String,
    val avatar: String?,
    val name: String?,
    val role: MemberRole,
)
