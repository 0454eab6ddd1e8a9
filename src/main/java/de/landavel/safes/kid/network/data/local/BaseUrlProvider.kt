/*
 * Picks the REST and WebSocket base addresses for the current app role. Each getter reads the role
 * from RoleRepository on every call, blocking the calling thread with runBlocking until it
 * returns, and nothing is cached.
 */
package de.landavel.safes.kid.network.data.local

import de.landavel.safes.kid.role.domain.model.AppRole
import de.landavel.safes.kid.role.domain.repository.RoleRepository
import kotlinx.coroutines.runBlocking

class BaseUrlProvider(
    private val roleRepository: RoleRepository,
) {
    private companion object {
        const val FAMILY_API_URL = "https://family-api.example/api/v1/"
        const val SCHOOL_API_URL = "https://school-api.example/api/v1/"
        const val FAMILY_WEBSOCKET_URL = "wss://family-api.example/"
        const val SCHOOL_WEBSOCKET_URL = "wss://school-api.example/"
    }

    /**
     * Each REST base ends in /api/v1/, the prefix BaseUrlInterceptor strips from request paths
     * before appending them to this value.
     */
    fun getBaseUrl(): String {
        return runBlocking {
            when (roleRepository.getAppRole()) {
                AppRole.Family -> FAMILY_API_URL
                AppRole.School -> SCHOOL_API_URL
            }
        }
    }

    fun getBaseSocketUrl(): String {
        return runBlocking {
            when (roleRepository.getAppRole()) {
                AppRole.Family -> FAMILY_WEBSOCKET_URL
                AppRole.School -> SCHOOL_WEBSOCKET_URL
            }
        }
    }
}
