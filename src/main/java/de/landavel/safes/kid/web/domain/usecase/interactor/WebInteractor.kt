/*
 * Makes the injected AnalyzeUrl use case available to callers through one object.
 */
package de.landavel.safes.kid.web.domain.usecase.interactor

import de.landavel.safes.kid.web.domain.usecase.AnalyzeUrl
import javax.inject.Inject

class WebInteractor
@Inject
constructor(
    val analyzeUrl: AnalyzeUrl,
) {
}
