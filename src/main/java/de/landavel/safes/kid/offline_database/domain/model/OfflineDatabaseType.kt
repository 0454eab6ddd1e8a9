/*
 * Names the offline database kinds and maps them to and from strings.
 */
package de.landavel.safes.kid.offline_database.domain.model

sealed class OfflineDatabaseType(val name: String) {
    object WebFilter : OfflineDatabaseType("WebFilter")
    object SafeSearch : OfflineDatabaseType("SafeSearch")
    object Unknown : OfflineDatabaseType("Unknown")

    companion object {
        /**
         * Accepts null. Null, and any name other than the exact WebFilter or SafeSearch text,
         * yields Unknown.
         */
        fun getDatabaseType(name: String?): OfflineDatabaseType {
            return when (name) {
                WebFilter.name -> WebFilter
                SafeSearch.name -> SafeSearch
                else -> Unknown
            }
        }

        /**
         * Both Unknown and null map to "web_content", the same value as WebFilter.
         */
        fun checkUpdateName(type: OfflineDatabaseType?): String {
            return when (type) {
                WebFilter -> "web_content"
                SafeSearch -> "safe_search"
                else -> "web_content"
            }
        }
    }
}
