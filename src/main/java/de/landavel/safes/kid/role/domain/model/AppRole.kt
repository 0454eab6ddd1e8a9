/*
 * Maps a role name string to one of two fixed roles, and falls back to Family when the name is
 * null or unknown.
 */
package de.landavel.safes.kid.role.domain.model

sealed class AppRole(val name: String) {
    object Family : AppRole("family")
    object School : AppRole("school")

    companion object {
        /**
         * Matching is exact: "school" gives School, but null or "School" gives Family.
         */
        fun getAppRole(name: String?): AppRole {
            return when (name) {
                Family.name -> Family
                School.name -> School
                else -> getDefault()
            }
        }

        fun getDefault(): Family = Family
    }
}
