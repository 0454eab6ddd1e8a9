/*
 * Implements the WebEngage analytics repository with methods that take their arguments and return
 * Unit without doing anything. Event, login, logout, app-open and child-profile calls therefore
 * have no effect.
 */
package de.landavel.safes.kid.analytics.webengage.data.repository

import de.landavel.safes.kid.analytics.webengage.domain.attributes.WebEngageAppOpenState
import de.landavel.safes.kid.analytics.webengage.domain.model.WebEngageAnalyticsChildParam
import de.landavel.safes.kid.analytics.webengage.domain.repository.WebEngageRepository

import javax.inject.Inject

/**
 * The empty injected constructor lets Hilt create this class for the binding in WebEngageModule.
 */
class WebEngageRepositoryImpl @Inject constructor() : WebEngageRepository {

    override fun logEvent(event: String) = Unit

    override fun login(id: String) = Unit

    override fun logout(): Unit = Unit

    override fun appOpen(attr: WebEngageAppOpenState) = Unit

    override fun setUserProfileChildData(param: WebEngageAnalyticsChildParam) = Unit

}
