package de.landavel.safes.kid.web.domain.model

/**
 * The verdict on an address or a search. Blocked and Allowed name the category (and for a
 * search the word) that decided; Info means no rule matched.
 */
sealed class WebAnalyzeResult {
    sealed class Web : WebAnalyzeResult() {
        abstract val url: String

        data class Blocked(override val url: String, val category: String?) : Web()

        data class Allowed(override val url: String, val category: String?) : Web()

        data class Info(override val url: String) : Web()
    }

    sealed class Search : WebAnalyzeResult() {
        abstract val content: String
        abstract val engine: String

        data class Blocked(
            override val content: String,
            val blockedKeyword: String,
            override val engine: String,
            val category: String?
        ) : Search()

        data class Allowed(
            override val content: String,
            val allowedKeyword: String,
            override val engine: String,
            val category: String?
        ) : Search()

        data class Info(override val content: String, override val engine: String) : Search()
    }

    data object NotSupport : WebAnalyzeResult()
}
