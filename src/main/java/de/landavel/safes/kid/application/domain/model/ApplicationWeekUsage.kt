/*
 * Holds a per-day total usage count and supplies a zero-filled week with one entry per day, in the
 * order WeekDay.getPreviousWeekInOrderOfToday returns.
 */
package de.landavel.safes.kid.application.domain.model

import de.landavel.safes.kid.base.domain.model.WeekDay

data class ApplicationWeekUsage(
    val weekDay: WeekDay,
    val totalUsage: Int
) {
    companion object {
        /**
         * A getter, so each access builds a new mutable list instead of sharing one instance.
         */
        val defaultWeekUsage: List<ApplicationWeekUsage>
            get() {
                val days = mutableListOf<ApplicationWeekUsage>()

                for (day in WeekDay.getPreviousWeekInOrderOfToday()) {

                    days.add(
                        ApplicationWeekUsage(
                            weekDay = day,
                            totalUsage = 0
                        )
                    )
                }

                return days
            }
    }
}
