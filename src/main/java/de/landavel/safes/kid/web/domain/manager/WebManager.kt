package de.landavel.safes.kid.web.domain.manager

/**
 * Watches the browsers while web filtering or safe search is on.
 */
interface WebManager {
    fun activate()

    fun deactivate()
}
