/*
 * Holds the relative path of the subscription endpoint as a compile-time constant.
 */
package de.landavel.safes.kid.access.data.remote

object AccessApi {

    const val getSubscription = "subscription"

}
