package de.landavel.safes.kid.web.domain.model

/**
 * What a browser's address bar holds: a page address, a search with its engine, or nothing the
 * analyzer can judge.
 */
sealed class WebType {
    data class Web(val url: String) : WebType()

    data class Search(val content: String, val engine: String) : WebType()

    data object Unknown : WebType()
}
