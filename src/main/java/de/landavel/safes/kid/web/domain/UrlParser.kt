package de.landavel.safes.kid.web.domain

import de.landavel.safes.kid.web.domain.model.WebType
import java.net.URI
import java.net.URLDecoder
import javax.inject.Inject

/**
 * Reads the text of a browser's address bar: a search engine's result address gives its query,
 * other text without spaces and with a dot is a page address (https:// is added when no scheme is
 * given), and any other text is a search typed into the bar.
 */
class UrlParser @Inject constructor() {

    fun getWebType(text: String): WebType {
        val value = text.trim()
        if (value.isEmpty()) return WebType.Unknown
        if (value.any { it.isWhitespace() } || !value.contains('.')) {
            return WebType.Search(content = value, engine = AddressBarEngine)
        }

        val url = if (value.contains("://")) value else "https://$value"
        val uri = runCatching { URI(url) }.getOrNull() ?: return WebType.Unknown
        val host = uri.host?.removePrefix("www.") ?: return WebType.Unknown

        SearchEngines.forEach { (engine, hostPart, queryKey) ->
            if (host.contains(hostPart)) {
                val query = queryOf(uri.rawQuery, queryKey)
                if (!query.isNullOrBlank()) return WebType.Search(content = query, engine = engine)
            }
        }
        return WebType.Web(url)
    }

    private fun queryOf(rawQuery: String?, key: String): String? =
        rawQuery?.split('&')
            ?.map { it.split('=', limit = 2) }
            ?.firstOrNull { it.size == 2 && it[0] == key }
            ?.let { runCatching { URLDecoder.decode(it[1], "UTF-8") }.getOrNull() }

    companion object {
        /** The engine of a search typed into the address bar itself. */
        const val AddressBarEngine = "browser"

        /** Engine name, a part of its host, and the query parameter that holds the search. */
        private val SearchEngines = listOf(
            Triple("google", "google.", "q"),
            Triple("bing", "bing.com", "q"),
            Triple("duckduckgo", "duckduckgo.com", "q"),
            Triple("yahoo", "search.yahoo.", "p"),
            Triple("yandex", "yandex.", "text"),
            Triple("youtube", "youtube.com", "search_query"),
        )
    }
}
