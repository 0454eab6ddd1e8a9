/*
 * Contract for ending a session, with an action string constant.
 */
package de.landavel.safes.kid.network.domain

interface SessionTerminationHandler {

    fun terminateSession()

    companion object {
        const val SessionTerminationAction = "de.landavel.safes.kid.terminate-session"
    }
}
