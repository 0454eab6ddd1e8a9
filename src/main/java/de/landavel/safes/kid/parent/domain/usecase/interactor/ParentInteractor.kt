/*
 * Groups the GetName, Uninstall, FetchParent and ParentAccountPremium use cases into one
 * injectable holder, so a caller gets all four through a single constructor-injected dependency.
 */
package de.landavel.safes.kid.parent.domain.usecase.interactor

import de.landavel.safes.kid.parent.domain.usecase.FetchParent
import de.landavel.safes.kid.parent.domain.usecase.GetName
import de.landavel.safes.kid.parent.domain.usecase.ParentAccountPremium
import de.landavel.safes.kid.parent.domain.usecase.Uninstall

import javax.inject.Inject

class ParentInteractor @Inject constructor(
    val getName: GetName,
    val uninstall: Uninstall,
    val fetchParent: FetchParent,
    val parentAccountPremium: ParentAccountPremium,
)
