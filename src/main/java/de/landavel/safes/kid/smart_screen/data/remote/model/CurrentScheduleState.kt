/*
 * Schedule state is either Running, with a name and start and end strings, or the single shared
 * Paused object.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

sealed class CurrentScheduleState {

    data class Running(val scheduleName: String,
                       val startsIn: String,
                       val endsIn: String) : CurrentScheduleState()

    data object Paused: CurrentScheduleState()
}
