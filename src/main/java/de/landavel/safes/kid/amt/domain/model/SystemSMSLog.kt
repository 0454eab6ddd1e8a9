/*
 * Immutable SMS record holding optional name, address, body, date and SMSType.
 */
package de.landavel.safes.kid.amt.domain.model

data class SystemSMSLog(
    val name: String?,
    val address: String,
    val body: String,
    val date: Long,
    val type: SMSType
)
