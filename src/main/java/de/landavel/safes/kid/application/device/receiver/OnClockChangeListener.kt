/*
 * Single callback invoked when the end of a day is signalled.
 */
package de.landavel.safes.kid.application.device.receiver

interface OnClockChangeListener {

    fun onEndOfDay()
}
