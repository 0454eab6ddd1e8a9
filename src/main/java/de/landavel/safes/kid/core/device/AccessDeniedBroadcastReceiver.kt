/*
 * Reacts to the custom access-denied broadcast by calling the injected AccessDeniedHandler in a
 * coroutine; a null intent or any other action does nothing.
 */
package de.landavel.safes.kid.core.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.landavel.safes.kid.core.domain.handler.AccessDeniedHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AccessDeniedBroadcastReceiver @Inject constructor(
    private val accessDeniedHandler: AccessDeniedHandler,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "de.landavel.safes.kid.access-denied") {
            // handle() suspends, so it runs on the IO dispatcher instead of the thread that
            // delivered the broadcast.
            GlobalScope.launch(Dispatchers.IO) {
                accessDeniedHandler.handle()
            }
        }
    }

}
