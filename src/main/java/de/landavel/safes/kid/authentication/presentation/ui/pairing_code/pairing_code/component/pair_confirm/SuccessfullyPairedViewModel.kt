/*
 * Forwards the paired-screen confirmation to the auth interactor: setSuccessfullyPaired runs its
 * setPairedSuccessfullyConfirm use case through BaseViewModel's invoke, passing Unit because it
 * takes no input.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm

import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel

import javax.inject.Inject

class SuccessfullyPairedViewModel @Inject constructor(
    private val authInteractor: AuthInteractor
) : BaseViewModel() {

    fun setSuccessfullyPaired() {
        invoke(authInteractor.setPairedSuccessfullyConfirm, Unit)
    }
}
