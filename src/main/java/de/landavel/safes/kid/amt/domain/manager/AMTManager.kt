package de.landavel.safes.kid.amt.domain.manager

/**
 * Starts and stops AMT (calls, SMS, contacts, YouTube); the implementation is bound in AMTModule.
 */
interface AMTManager {

    fun activate()

    fun deactivate()
}
