/*
 * Holds one blocked flag, with value equality from the data class.
 */
package de.landavel.safes.kid.chromebook.device.server.model

data class WordResponse(val blocked: Boolean)
