/*
 * Wraps the list of smart app rules carried by one response.
 */
package de.landavel.safes.kid.smart_screen.data.remote.model

data class AppRuleResponse(
    val rules: List<SmartAppRuleResponse>,
)
