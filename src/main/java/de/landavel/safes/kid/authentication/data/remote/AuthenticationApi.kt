/*
 * Holds the relative request paths for device pairing and PIN checks.
 */
package de.landavel.safes.kid.authentication.data.remote

object AuthenticationApi {
    const val PairDevice = "auth/pair"
    const val CheckPinCode = "verify-pincode"
}
