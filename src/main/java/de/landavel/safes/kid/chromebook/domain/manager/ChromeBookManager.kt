/*
 * Contract for switching ChromeBook management on and off.
 */
package de.landavel.safes.kid.chromebook.domain.manager

interface ChromeBookManager {
    fun activate()
    fun deactivate()
}
