/*
 * Receiver that forwards every broadcast it is registered for to the injected listener's
 * onEndOfDay, ignoring both context and intent.
 */
package de.landavel.safes.kid.application.device.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class EndOfDayBroadcastReceiver(private val onClockChangeListener: OnClockChangeListener) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        onClockChangeListener.onEndOfDay()
    }
}
