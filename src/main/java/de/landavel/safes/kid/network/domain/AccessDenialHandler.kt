/*
 * Contract for reacting to denied access, with an action string constant.
 */
package de.landavel.safes.kid.network.domain

interface AccessDenialHandler {

    fun handle()

    companion object {
        const val PaymentRequiredAction = "de.landavel.safes.kid.access-denied"
    }
}
