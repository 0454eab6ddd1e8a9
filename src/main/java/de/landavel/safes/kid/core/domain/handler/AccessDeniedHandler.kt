/*
 * Suspending contract bound to AccessDeniedHandlerImpl and called by the access-denied receiver.
 */
package de.landavel.safes.kid.core.domain.handler

interface AccessDeniedHandler {

    suspend fun handle()

}
