/*
 * Models the app's activation as three states with integer codes, turning codes back into states
 * and flipping between active and manually inactive.
 */
package de.landavel.safes.kid.core.domain.model

sealed class AppActiveState(val value: Int) {

    object Active : AppActiveState(1)
    object Inactive : AppActiveState(0)
    object ManuallyInactive : AppActiveState(-1)

    companion object {

        val Default = Inactive

        /**
         * Unknown or null codes fall back to Inactive, so 5 or null both give Inactive.
         */
        fun getAppActiveState(value: Int?): AppActiveState =
            when (value) {
                Active.value -> Active
                Inactive.value -> Inactive
                ManuallyInactive.value -> ManuallyInactive
                else -> Default
            }

        /**
         * Only Active and ManuallyInactive swap; Inactive stays Inactive.
         */
        fun toggleActivateState(type: AppActiveState): AppActiveState =
            when (type) {
                Active -> ManuallyInactive
                ManuallyInactive -> Active
                else -> Inactive
            }


        /**
         * Returns the state's label as plain text.
         */
        fun getName(type: AppActiveState): String =
            when (type) {
                is Active -> "Active"
                is Inactive -> "Inactive"
                is ManuallyInactive -> "ManuallyInactive"
                else -> ""
            }

    }

}
