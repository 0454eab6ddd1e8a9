/*
 * Sealed role hierarchy whose only shown case is Parent.
 */
package de.landavel.safes.kid.chat.domain.model

sealed class MemberRole {
    object Parent : MemberRole()
}
