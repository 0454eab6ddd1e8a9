/*
 * Declares the analytics calls the WebEngage use cases make: signing a user in or out, reporting
 * app opens, setting child profile data and logging named events.
 */
package de.landavel.safes.kid.analytics.webengage.domain.repository

import de.landavel.safes.kid.analytics.webengage.domain.attributes.WebEngageAppOpenState
import de.landavel.safes.kid.analytics.webengage.domain.model.WebEngageAnalyticsChildParam

interface WebEngageRepository {

    fun login(id: String)

    fun logout()

    fun appOpen(attr: WebEngageAppOpenState)

    fun setUserProfileChildData(param: WebEngageAnalyticsChildParam)

    fun logEvent(event: String)

}
