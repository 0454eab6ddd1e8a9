/*
 * Contract for switching app blocking on and off and for blocking a package now or after a delay,
 * with or without a back count; any omitted reason defaults to Unknown.
 */
package de.landavel.safes.kid.application.domain.manager

import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason

interface ApplicationManager {

    fun activate()
    fun deactivate()
    fun block(packageId: String, backCount: Int, reason: ApplicationBlockReason = ApplicationBlockReason.Unknown)
    fun blockAccess()
    suspend fun delayedBlock(packageId: String, backCount: Int, delay: Long, reason: ApplicationBlockReason = ApplicationBlockReason.Unknown)
    suspend fun delayedBlock(packageId: String, delay: Long, reason: ApplicationBlockReason = ApplicationBlockReason.Unknown)
}
