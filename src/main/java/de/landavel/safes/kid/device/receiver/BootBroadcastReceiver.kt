/*
 * Receives broadcasts and does nothing with them, since onReceive has an empty body.
 */
package de.landavel.safes.kid.device.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
