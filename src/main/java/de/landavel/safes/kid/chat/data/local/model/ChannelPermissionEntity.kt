package de.landavel.safes.kid.chat.data.local.model

/**
 * pattern is a var, so it can change on an existing instance; the flags mirror
 * ChannelAccessEntity.
 */
data class ChannelPermissionEntity(
    val id: String,

    var pattern: String,

    val read: Boolean,
    val write: Boolean,
    val get: Boolean,
    val delete: Boolean,
    val update: Boolean,
    val manage: Boolean,
    val join: Boolean,
)
