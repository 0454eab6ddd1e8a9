/*
 * Sealed set of screen-restriction states; a `when` over it must handle every subclass, and each
 * case carries only the display values that state needs.
 */
package de.landavel.safes.kid.home.domain.model

sealed class CurrentSmartScreenRestrictionType {

    data class ScreenTimeUsage(
        val duration: String,
        val usedTime: Int,
        val formattedUsedTime: String,
        val usedRatio: Float
    ) : CurrentSmartScreenRestrictionType()

    data class ScreenTimeRule(
        val duration: String,
        val usedTime: Int,
        val formattedUsedTime: String,
        val usedRatio: Float
    ) : CurrentSmartScreenRestrictionType()

    /**
     * Holds only a duration string, with no used time or ratio.
     */
    data class ReachedScreenTimeRule(
        val duration: String,
    ) : CurrentSmartScreenRestrictionType()

    /**
     * Unlike the other usage cases, it keeps no formatted used time.
     */
    data class ExtraScreenTime(
        val usedTime: Int,
        val duration: String,
        val usedRatio: Float
    ) : CurrentSmartScreenRestrictionType()

    data class RunningSchedule(
        val endsIn: String,
        val tillEndRatio: Float,
        val scheduleName: String
    ) : CurrentSmartScreenRestrictionType()

    data class PausedSchedule(
        val duration: String,
        val usedTime: Int,
        val formattedUsedTime: String,
        val usedRatio: Float
    ) : CurrentSmartScreenRestrictionType()

    /**
     * These two states carry no values, so each is one shared singleton.
     */
    object PausedScheduleWithReachedScreenTime : CurrentSmartScreenRestrictionType()

    object InstantBlock : CurrentSmartScreenRestrictionType()

}
