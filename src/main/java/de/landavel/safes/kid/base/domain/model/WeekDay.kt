/*
 * Models the seven weekdays as singleton objects, each with an index running from Saturday = 0 to
 * Friday = 6 and a display name. The companion finds a day by name or index, falling back to
 * Saturday on no match. It also reads today from the ICU calendar and builds a seven-day list that
 * ends with today.
 */
package de.landavel.safes.kid.base.domain.model

import com.ibm.icu.util.Calendar

sealed class WeekDay(
        val index: Int,
        val name: String,
) {

    object Friday : WeekDay(
            index = 6,
            name = "Friday"
    )

    object Monday : WeekDay(
            index = 2,
            name = "Monday"
    )

    object Saturday : WeekDay(
            index = 0,
            name = "Saturday"
    )

    object Sunday : WeekDay(
            index = 1,
            name = "Sunday"
    )

    object Thursday : WeekDay(
            index = 5,
            name = "Thursday"
    )

    object Tuesday : WeekDay(
            index = 3,
            name = "Tuesday"
    )

    object Wednesday : WeekDay(
            index = 4,
            name = "Wednesday"
    )


    companion object {
        /**
         * Names match exactly and case-sensitively; any unmatched string yields Saturday.
         */
        fun getWeekDay(name: String) = when (name) {
            Friday.name -> Friday
            Monday.name -> Monday
            Saturday.name -> Saturday
            Sunday.name -> Sunday
            Thursday.name -> Thursday
            Tuesday.name -> Tuesday
            Wednesday.name -> Wednesday
            else -> Saturday
        }

        /**
         * Indices outside 0..6 yield Saturday, the same as index 0.
         */
        fun getWeekDay(index: Int) = when (index) {
            Friday.index -> Friday
            Monday.index -> Monday
            Saturday.index -> Saturday
            Sunday.index -> Sunday
            Thursday.index -> Thursday
            Tuesday.index -> Tuesday
            Wednesday.index -> Wednesday
            else -> Saturday
        }

        fun getCurrentWeekDay(): WeekDay {
            // ICU numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday, a different scheme from
            // these indices, so each value is mapped by hand.
            return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                1 -> Sunday
                2 -> Monday
                3 -> Tuesday
                4 -> Wednesday
                5 -> Thursday
                6 -> Friday
                7 -> Saturday
                else -> Saturday
            }
        }

        fun getPreviousWeekInOrderOfToday(): List<WeekDay> {
            val weekDayList: MutableList<WeekDay> = mutableListOf()
            val indexOfCurrentWeekDay = getCurrentWeekDay().index
            val weekDaysSize = 7
            for (index in 0 until weekDaysSize) {
                // Starts one past today's index and wraps modulo 7; with Monday (index 2) as
                // today, the list runs Tuesday through Sunday and ends with Monday.
                weekDayList.add(getWeekDay((index + 1 + indexOfCurrentWeekDay) % weekDaysSize))
            }
            return weekDayList.toList()
        }
    }
}
