/*
 * Models the seven days of a week that starts on Saturday. Each day is a singleton carrying an
 * index from 0 to 6 and a display name, and the companion can look a day up by either key.
 */
package de.landavel.safes.kid.smart_screen.domain.model

sealed class WeekDay(val index: Int, val name: String) {
    object Saturday: WeekDay(0, "Saturday")
    object Sunday: WeekDay(1, "Sunday")
    object Monday: WeekDay(2, "Monday")
    object Tuesday: WeekDay(3, "Tuesday")
    object Wednesday: WeekDay(4, "Wednesday")
    object Thursday: WeekDay(5, "Thursday")
    object Friday: WeekDay(6, "Friday")

    companion object {
        /**
         * Any index outside 0..6, for example 7 or -1, falls back to Saturday instead of throwing.
         */
        fun getWeekDay(index: Int): WeekDay {
            return when(index) {
                Saturday.index -> Saturday
                Sunday.index -> Sunday
                Monday.index -> Monday
                Tuesday.index -> Tuesday
                Wednesday.index -> Wednesday
                Thursday.index -> Thursday
                Friday.index -> Friday
                else -> Saturday
            }
        }

        /**
         * Matching is exact and case-sensitive, so "monday" or an unknown string also yields
         * Saturday, the same fallback as the index lookup.
         */
        fun getWeekDay(name: String): WeekDay {
            return when(name) {
                Saturday.name -> Saturday
                Sunday.name -> Sunday
                Monday.name -> Monday
                Tuesday.name -> Tuesday
                Wednesday.name -> Wednesday
                Thursday.name -> Thursday
                Friday.name -> Friday
                else -> Saturday
            }
        }
    }
}
