/*
 * Holds the two rule endpoint paths as string constants, each without a leading slash.
 */
package de.landavel.safes.kid.smart_screen.data.remote

object SmartScreenApi {
    const val GetSmartScreenRules = "rule/smart-screen"
    const val GetSmartAppRules = "rule/smart-app-rule"
}
