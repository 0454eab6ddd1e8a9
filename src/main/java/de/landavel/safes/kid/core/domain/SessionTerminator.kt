/*
 * Declares one suspending operation that ends the running app and leaves the mechanism to
 * implementers.
 */
package de.landavel.safes.kid.core.domain

interface SessionTerminator {
    suspend fun terminateApp()
}
