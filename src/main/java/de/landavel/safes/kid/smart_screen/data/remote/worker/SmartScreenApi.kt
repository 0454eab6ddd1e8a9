/*
 * Endpoint path constants for requesting smart app rules and smart screen rules.
 */
package de.landavel.safes.kid.smart_screen.data.remote.worker

object SmartScreenApi {

    const val GetSmartAppRules = "children/device-apps/smart-app-rules"
    const val GetSmartScreenRules = "children/device-apps/smart-screens"

}
