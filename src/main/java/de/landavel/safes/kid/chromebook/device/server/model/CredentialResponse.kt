/*
 * Pairs a token string with a role string as one immutable value.
 */
package de.landavel.safes.kid.chromebook.device.server.model

data class CredentialResponse(val token: String,
                              val role: String)
