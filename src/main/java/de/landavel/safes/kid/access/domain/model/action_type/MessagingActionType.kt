package de.landavel.safes.kid.access.domain.model.action_type

/**
 * Action types for messaging-related operations.
 * These action types handle token and chat related actions.
 */
sealed class MessagingActionType(val name: String) {
    /**
     * Each object is a singleton, so == and an is check agree on it.
     */
    data object GetToken : MessagingActionType("get_token")
    data object SetToken: MessagingActionType("set_token")
    data object GenerateToken : MessagingActionType("generate_token")
    data object CheckPvChannelExist : MessagingActionType("check_pv_channel_exist")
    data object GetMembers : MessagingActionType("get_members")
    data object StartChat : MessagingActionType("start_chat")

}
