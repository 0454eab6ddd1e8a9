/*
 * Suspending contract bound to SessionTerminatorImpl and called by the termination receiver.
 */
package de.landavel.safes.kid.core.domain.handler

interface SessionTerminator {

    suspend fun terminateApp()

}
