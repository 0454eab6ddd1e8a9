/*
 * Four singleton day periods; a `when` over them can be exhaustive.
 */
package de.landavel.safes.kid.home.domain.model

sealed class DayTime {
    object Morning : DayTime()
    object Afternoon : DayTime()
    object Evening : DayTime()
    object Night : DayTime()
}
