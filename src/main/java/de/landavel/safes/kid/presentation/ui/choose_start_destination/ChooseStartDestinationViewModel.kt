/*
 * Holds the resolved start destination as Compose state, which stays null until
 * fetchStartDestination succeeds. The value is fetched through the interactor's
 * chooseStartDestination request, run by the base class's invoke.
 */
package de.landavel.safes.kid.presentation.ui.choose_start_destination

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.domain.model.StartDestination
import de.landavel.safes.kid.domain.usecase.interactor.AppInteractor

import javax.inject.Inject

class ChooseStartDestinationViewModel @Inject constructor(
    private val appInteractor: AppInteractor
) : BaseViewModel() {

    /**
     * Reads of this state in composition subscribe to it, so a successful fetch restarts the
     * screen's navigation effect.
     */
    var startDestination by mutableStateOf<StartDestination?>(null)

    fun fetchStartDestination() {
        // Only onSuccess writes the state, so a failed request leaves startDestination unchanged.
        invoke(
            request = appInteractor.chooseStartDestination,
            params = Unit,
            onError = { println() },
            onSuccess = { startDestination = it }
        )
    }
}
