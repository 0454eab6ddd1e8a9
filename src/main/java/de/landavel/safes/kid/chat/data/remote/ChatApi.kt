/*
 * Relative endpoint paths for the chat server's messaging calls.
 */
package de.landavel.safes.kid.chat.data.remote

object ChatApi {
    const val ChatContacts: String = "messaging/get-all-members"
    const val CreateChannel: String = "messaging/start-new-chat"
    const val SetTimeToken: String = "messaging/channel/time-token"
    const val GetTimeTokens: String = "messaging/channel/time-token"
    const val GeneratePubnubToken: String = "messaging/generate-token"
    /**
     * Appends userId as the last path segment, so u1 gives messaging/check-channel-exist/pv/u1.
     */
    fun CheckPrivateChannelIsExist(userId: String) =
        "messaging/check-channel-exist/pv/$userId"
}
