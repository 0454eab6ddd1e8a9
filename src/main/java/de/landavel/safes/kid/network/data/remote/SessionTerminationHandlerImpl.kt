/*
 * Ends the session by sending a broadcast with a fixed action string, and whichever receivers are
 * registered for that action handle it. The application context lets this be called from non-UI
 * layers.
 */
package de.landavel.safes.kid.network.data.remote

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.network.domain.SessionTerminationHandler
import javax.inject.Inject

class SessionTerminationHandlerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SessionTerminationHandler {

    private companion object {
        const val TERMINATION_ACTION = "de.landavel.safes.kid.terminate-session"
    }

    /**
     * The intent names no package or component, so only the action decides which receivers get it.
     */
    override fun terminateSession() {
        context.sendBroadcast(Intent(TERMINATION_ACTION))
    }
}
