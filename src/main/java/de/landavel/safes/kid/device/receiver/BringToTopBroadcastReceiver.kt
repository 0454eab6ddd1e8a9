package de.landavel.safes.kid.device.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import de.landavel.safes.kid.presentation.ui.MainActivity

import javax.inject.Inject

/**
 * The BroadcastReceiver that brings [MainActivity] to the front when the
 * bring-to-top broadcast is received.
 */
class BringToTopBroadcastReceiver @Inject constructor() : BroadcastReceiver() {

    /**
     * Will be called when the broadcast is received.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A launch needs a non-null context and this exact action string. Anything else is
        // ignored.
        if (context != null && intent?.action == "de.stern.safes.kid.bring-to-top") {
            val mainIntent = Intent(context, MainActivity::class.java)
            // An existing MainActivity instance is moved to the top of its task rather than a
            // second one being created.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            context.startActivity(mainIntent)
        }
    }
}
