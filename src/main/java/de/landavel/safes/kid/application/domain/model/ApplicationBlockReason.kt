/*
 * Closed set of block reasons, each carrying the string name used to convert to and from text.
 */
package de.landavel.safes.kid.application.domain.model

sealed class ApplicationBlockReason(val name: String) {

    object InstantBlock : ApplicationBlockReason(name = "instant_block")
    object Schedule : ApplicationBlockReason(name = "schedule")
    object UsageLimit : ApplicationBlockReason(name = "usage_limit")
    object SmartScreen : ApplicationBlockReason(name = "smart_screen")
    object BlockedContent : ApplicationBlockReason(name = "blocked-content")
    object AlwaysBlocked : ApplicationBlockReason(name = "always_blocked")
    object Unknown : ApplicationBlockReason(name = "unknown")

    companion object {
        /**
         * Matching is exact and case-sensitive, and BlockedContent uses a hyphen:
         * getReason("blocked_content") returns Unknown, as do "unknown" and any unmatched name.
         */
        fun getReason(name: String): ApplicationBlockReason {
            return when (name) {
                InstantBlock.name -> InstantBlock
                Schedule.name -> Schedule
                UsageLimit.name -> UsageLimit
                SmartScreen.name -> SmartScreen
                BlockedContent.name -> BlockedContent
                AlwaysBlocked.name -> AlwaysBlocked
                else -> Unknown
            }
        }
    }
}
