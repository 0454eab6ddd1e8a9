/*
 * Two-state model of instant blocking, built from a nullable Boolean flag.
 */
package de.landavel.safes.kid.child.domain.model

sealed class InstantBlockState(val name: String) {

    object Active : InstantBlockState("active")
    object Inactive : InstantBlockState("inactive")

    companion object {
        /**
         * Null is handled the same way as false, so any missing value resolves to Inactive.
         */
        fun getActiveState(isActive: Boolean?): InstantBlockState {
            return when (isActive) {
                true -> Active
                false -> Inactive
                else -> Inactive
            }
        }
    }

}
