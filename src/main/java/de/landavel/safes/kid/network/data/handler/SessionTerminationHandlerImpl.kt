/*
 * Ends the session by sending a broadcast with a fixed action through the application context,
 * leaving any receivers registered for that action to react and clean up.
 */
package de.landavel.safes.kid.network.data.handler

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.network.domain.SessionTerminationHandler
import javax.inject.Inject

class SessionTerminationHandlerImpl @Inject constructor(
    @param:ApplicationContext private val context: Context
) : SessionTerminationHandler {
    override fun terminateSession() {
        context.sendBroadcast(Intent("de.landavel.safes.kid.terminate-session"))
    }
}
