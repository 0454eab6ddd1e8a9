/*
 * Closed set of two singleton time-format choices.
 */
package de.landavel.safes.kid.base.util.model

sealed class TimeFormat {
    object HourMinuet : TimeFormat()
    object HourMinuetSecond : TimeFormat()
}
