/*
 * Logs a features_select event through the interactor's logEvent, passed to the inherited invoke,
 * once for each view model instance.
 */
package de.landavel.safes.kid.features.presentation

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel
import javax.inject.Inject

class FeaturesViewModel @Inject constructor(
    webEngageInteractor: WebEngageInteractor
) : BaseViewModel() {
    init {
        invoke(
            webEngageInteractor.logEvent,
            "features_select"
        )
    }
}
