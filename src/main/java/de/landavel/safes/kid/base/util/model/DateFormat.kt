/*
 * Closed set of singleton date-format choices, so a when over them needs no else branch.
 */
package de.landavel.safes.kid.base.util.model

sealed class DateFormat {
    object SafesFormat : DateFormat()
    object MonthDay : DateFormat()
    object YearMonthDay : DateFormat()
    object MonthNameDay : DateFormat()
    object ShortMonthNameDay : DateFormat()
}
