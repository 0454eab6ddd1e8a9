/*
 * Maps a text name to one of three sync categories, with General as the fallback.
 */
package de.landavel.safes.kid.application.domain.model

sealed class SyncApplicationType(val name: String) {

    object Allowed : SyncApplicationType("allowed")

    object Blocked : SyncApplicationType("blocked")

    object General : SyncApplicationType("general")

    companion object {
        /**
         * Matches exact strings: null or unrecognised text, such as "ALLOWED" in another case,
         * yields General, so this never throws.
         */
        fun getType(name: String?): SyncApplicationType {
            return when (name) {
                Allowed.name -> {
                    Allowed
                }
                Blocked.name -> {
                    Blocked
                }
                General.name -> {
                    General
                }
                else -> {
                    General
                }
            }
        }
    }
}
