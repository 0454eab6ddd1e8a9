/*
 * Reacts to the custom terminate-session broadcast by calling the injected SessionTerminator in a
 * coroutine; a null intent or any other action does nothing.
 */
package de.landavel.safes.kid.core.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.landavel.safes.kid.core.domain.handler.SessionTerminator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionTerminationBroadcastReceiver @Inject constructor(
    private val sessionTerminator: SessionTerminator,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "de.landavel.safes.kid.terminate-session") {
            // terminateApp() suspends, so it runs on the IO dispatcher instead of the thread that
            // delivered the broadcast.
            GlobalScope.launch(Dispatchers.IO) {
                sessionTerminator.terminateApp()
            }
        }
    }

}
