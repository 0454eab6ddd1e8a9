/*
 * Forwards start and stop requests for the smart screen feature to the constructor-injected
 * interactor, passing Unit as the parameter of each interactor call.
 */
package de.landavel.safes.kid.smart_screen.device

import de.landavel.safes.kid.smart_screen.domain.manager.SmartScreenManager
import de.landavel.safes.kid.smart_screen.domain.usecase.interactor.SmartScreenInteractor

import javax.inject.Inject

class SmartScreenManagerImpl @Inject constructor(
    private val smartScreenInteractor: SmartScreenInteractor
) : SmartScreenManager {

    /**
     * Makes three interactor calls in this order: fetch screen time rules, activate the smart
     * screen, then fetch smart app rules.
     */
    override fun activate() {
        println("V3 Log,Smart screen is terminated")
        smartScreenInteractor.fetchScreenTimeRules(Unit)
        smartScreenInteractor.activateSmartScreen(Unit)
        smartScreenInteractor.fetchSmartAppRules(Unit)
    }

    override fun deactivate() {
        println("V3 Log,Smart screen is terminated")
        smartScreenInteractor.deactivateSmartScreen(Unit)
    }
}
