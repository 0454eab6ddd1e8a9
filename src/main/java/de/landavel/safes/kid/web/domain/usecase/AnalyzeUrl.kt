/*
 * Turns a raw input string into an analysis result. UrlParser classifies it as a WebType, and the
 * result of that classification picks which WebAnalyzer path runs. Inputs it cannot classify end
 * as NotSupport without calling the analyzer.
 */
package de.landavel.safes.kid.web.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.web.domain.UrlParser
import de.landavel.safes.kid.web.domain.WebAnalyzer
import de.landavel.safes.kid.web.domain.model.WebAnalyzeResult
import de.landavel.safes.kid.web.domain.model.WebType
import javax.inject.Inject

class AnalyzeUrl
@Inject
constructor(
    private val urlParser: UrlParser,
    private val webAnalyzer: WebAnalyzer,
) : InternalSuspendUseCase<String, WebAnalyzeResult>() {

    override suspend fun execute(param: String): WebAnalyzeResult {
        val type = urlParser.getWebType(param)
        // The when is returned as a value and has no else branch, so the compiler requires it to
        // cover every WebType; adding a new subtype stops this from compiling until it is handled
        // here.
        return when (type) {
            is WebType.Search -> webAnalyzer.analyzeContent(type)
            is WebType.Web -> webAnalyzer.analyzeUrl(type)
            WebType.Unknown -> WebAnalyzeResult.NotSupport
        }
    }

}
