/*
 * Holds a single integer duration for a smart app rule.
 */
package de.landavel.safes.kid.smart_screen.domain.model

data class SmartAppRule(
    val duration: Int
)
