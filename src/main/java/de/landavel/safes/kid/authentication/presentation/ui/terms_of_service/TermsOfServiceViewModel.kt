/*
 * Marks the terms-of-service screen as visited and reports the app-open state to analytics,
 * exposing the remote configuration values the screen reads.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service

import de.landavel.safes.kid.analytics.webengage.domain.attributes.WebEngageAppOpenState
import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel

import javax.inject.Inject

class TermsOfServiceViewModel @Inject constructor(
    private val interactor: AuthInteractor,
    private val webEngageInteractor: WebEngageInteractor,
) : BaseViewModel() {

    /** The configuration the screen reads its links from. */
    val config = RemoteConfig.Values()

    /**
     * Both use cases go through BaseViewModel's invoke in this order: the first-visit flag is set
     * before the Policy app-open state is logged.
     */
    fun setTermsOfServiceState() {
        invoke(interactor.setTermsOfServiceFirstVisit, Unit)
        invoke(webEngageInteractor.logAppOpen, WebEngageAppOpenState.Policy)
    }
}
