/*
 * Wraps a single blocked flag; being a data class, it compares by value.
 */
package de.landavel.safes.kid.chromebook.device.server.model

data class URLResponse(val blocked: Boolean)
