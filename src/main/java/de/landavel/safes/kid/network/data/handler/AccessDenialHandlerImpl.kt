/*
 * Signals a denied access by sending a broadcast with a fixed action through the application
 * context; any receivers registered for that action decide what happens next.
 */
package de.landavel.safes.kid.network.data.handler

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.network.domain.AccessDenialHandler
import javax.inject.Inject

class AccessDenialHandlerImpl @Inject constructor(
    @param:ApplicationContext private val context: Context
) : AccessDenialHandler {
    override fun handle() {
        context.sendBroadcast(Intent("de.landavel.safes.kid.access-denied"))
    }
}
