/*
 * Bundles the three credential use cases into one injectable object, so a caller depends on a
 * single class. It adds no behaviour of its own.
 */
package de.landavel.safes.kid.credential.domain.usecase.interactor

import de.landavel.safes.kid.credential.domain.usecase.GetAccessToken
import de.landavel.safes.kid.credential.domain.usecase.MainFirstVisit
import de.landavel.safes.kid.credential.domain.usecase.SetMainFirstVisit
import javax.inject.Inject

class CredentialInteractor @Inject constructor(
    val getAccessToken: GetAccessToken,
    val mainFirstVisit: MainFirstVisit,
    val setMainFirstVisit: SetMainFirstVisit
)
