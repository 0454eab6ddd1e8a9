/*
 * Gives the role screen one action: it passes Unit to the interactor's setChooseRoleFirstVisit
 * through the invoke helper inherited from BaseViewModel.
 */
package de.landavel.safes.kid.authentication.presentation.ui.choose_role

import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel
import javax.inject.Inject

class ChooseRoleViewModel @Inject constructor(
    private val interactor: AuthInteractor
) : BaseViewModel() {
    fun setChooseRoleFirstVisit() {
        invoke(interactor.setChooseRoleFirstVisit, Unit)
    }
}
