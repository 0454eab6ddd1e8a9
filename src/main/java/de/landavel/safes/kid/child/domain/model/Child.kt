/*
 * Immutable value type for a child's profile, in which only avatar may be null.
 */
package de.landavel.safes.kid.child.domain.model

data class Child(
    val childId: String,
    val deviceId: String,
    val name: String,
    val birthYear: String,
    val gender: String,
    val deviceName: String,
    val avatar: String?
)
